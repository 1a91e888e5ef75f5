package com.zenvarix.jdhf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zenvarix.jdhf.activity.CartoonIntroduceActivity;
import com.zenvarix.jdhf.activity.CartoonIntroduceTwoActivity;
import com.zenvarix.jdhf.activity.CategoryActivity;
import com.zenvarix.jdhf.activity.ComicBookActivity;
import com.zenvarix.jdhf.activity.ComicBookLandscapeActivity;
import com.zenvarix.jdhf.activity.MainActivity;
import com.zenvarix.jdhf.db.UserCollection;
import com.zenvarix.jdhf.dialog.CartoonIntroduceDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class DetailsTest extends AppTest {

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The details of the comic at row of the category list, opened as the user opens them. */
    static CartoonIntroduceActivity details(int row) {
        tapRow(Robolectric.setupActivity(CategoryActivity.class).findViewById(R.id.popular_recycler), 5, row);
        return next(CartoonIntroduceActivity.class);
    }

    /** Taps the chapter at position, once the pay status has come, the main thread has what it posted. */
    static void tapChapter(CartoonIntroduceActivity details, int position) {
        tapRow(details.findViewById(R.id.introduce_recycler), 6, position);
    }

    /** Taps the up arrow of the details' toolbar. */
    static void up(Activity details) {
        Toolbar toolbar = details.findViewById(R.id.introduce_toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                tap(toolbar.getChildAt(i));
            }
        }
    }

    static Intent waitForStart() {
        waitFor("an activity to start", () -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static CartoonIntroduceDialog waitForGate() {
        waitFor("the chapter dialog", () -> ShadowDialog.getLatestDialog() instanceof CartoonIntroduceDialog
                && ShadowDialog.getLatestDialog().isShowing());
        return (CartoonIntroduceDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void detailsShowTheComicAndItsChaptersAndStartReadingAtTheFirst() {
        CartoonIntroduceActivity details = details(0);
        assertEquals("漫画详情", text(details, R.id.toolbar_title));
        assertEquals("星河旅人", text(details, R.id.introduce_cartoon_name));
        assertEquals("林一", text(details, R.id.introduce_zuozhe));
        assertEquals("绅士指名次数：5000", text(details, R.id.introduce_cishu));
        RecyclerView chapters = details.findViewById(R.id.introduce_recycler);
        waitFor("the chapters", () -> chapters.getChildCount() == 6);
        assertTrue(texts(chapters).containsAll(Arrays.asList("第1集", "第6集")));

        tap(details.findViewById(R.id.start_yuedu));
        ComicBookLandscapeActivity reader = next(ComicBookLandscapeActivity.class);
        assertEquals(201, reader.getIntent().getIntExtra("id", 0));
        assertEquals("101", reader.getIntent().getStringExtra("nameId"));
        up(details);
        assertTrue("up closes the details", details.isFinishing());
    }

    @Test
    public void chaptersUpToTheFifthOpenTheReaderAndLaterOnesAskForAnAdOrVip() {
        CartoonIntroduceActivity details = details(0);
        tapChapter(details, 4);
        Intent reader = waitForStart();
        assertEquals(ComicBookLandscapeActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(205, reader.getIntExtra("id", 0));

        tapChapter(details, 5);
        CartoonIntroduceDialog gate = waitForGate();
        tap(gate.findViewById(R.id.guanggao));
        assertEquals("對不起。沒有廣告", ShadowToast.getTextOfLatestToast());
        assertFalse(gate.isShowing());
        assertEquals("the ad asks for storage first", PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        assertNull("no ad, no chapter", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void vipIsPaidInThePayDialogAndOpensTheChapterThenAndLater() {
        CartoonIntroduceActivity details = details(0);
        tapChapter(details, 5);
        tap(waitForGate().findViewById(R.id.kt_vip));
        waitFor("the pay dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        AlertDialog pay = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("30元", shadowOf(pay).getMessage().toString());
        tap(pay.getButton(DialogInterface.BUTTON_NEGATIVE));
        assertNull("cancel leaves it locked", shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(details.getSharedPreferences("PicaAcg", Context.MODE_PRIVATE).getBoolean("Vip_101", false));

        ShadowAlertDialog.reset();
        tapChapter(details, 5);
        tap(waitForGate().findViewById(R.id.kt_vip));
        waitFor("the pay dialog", () -> ShadowAlertDialog.getLatestAlertDialog() != null);
        int requests = StandInServer.requests.size();
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent reader = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(ComicBookActivity.class.getName(), reader.getComponent().getClassName());
        assertEquals(206, reader.getIntExtra("id", 0));
        assertTrue(details.getSharedPreferences("PicaAcg", Context.MODE_PRIVATE).getBoolean("Vip_101", false));
        waitFor("the order to be reported", () -> StandInServer.requests.stream().skip(requests)
                .anyMatch(r -> r.startsWith("www.payserver.example/sdk/QuickAppPayCallBack")));

        ShadowDialog.reset();
        tapChapter(details, 5);
        assertEquals(206, waitForStart().getIntExtra("id", 0));
        assertNull("a VIP comic asks nothing", ShadowDialog.getLatestDialog());
    }

    @Test
    public void aChapterReadBeforeOrWithPaymentOffOpensWithoutAsking() {
        Intent chapter = new Intent(RuntimeEnvironment.getApplication(), ComicBookLandscapeActivity.class)
                .putExtra("id", 206).putExtra("nameId", "101");
        Robolectric.buildActivity(ComicBookLandscapeActivity.class, chapter).setup();
        CartoonIntroduceActivity details = details(0);
        tapChapter(details, 5);
        assertEquals(206, waitForStart().getIntExtra("id", 0));

        CartoonIntroduceActivity other = details(1);
        StandInServer.setPayOpen(false);
        try {
            tapChapter(other, 5);
            Intent reader = waitForStart();
            assertEquals("the reader that the settings give", ComicBookLandscapeActivity.class.getName(),
                    reader.getComponent().getClassName());
            assertEquals("102", reader.getStringExtra("nameId"));
        } finally {
            StandInServer.setPayOpen(true);
        }
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void theLikeImageAddsTheComicToTheFavouritesAndASecondTapRemovesIt() {
        CartoonIntroduceActivity details = details(2);
        tap(details.findViewById(R.id.introduce_image_like));
        assertTrue(details.findViewById(R.id.introduce_image_like).isSelected());
        List<UserCollection> favourites = MyApplication.getInstance().getNewSession().getUserCollectionDao().loadAll();
        assertEquals(1, favourites.size());
        assertEquals("猫的日常", favourites.get(0).getTitle());
        assertEquals(103, favourites.get(0).getId());

        CartoonIntroduceActivity again = details(2);
        assertTrue("the state stays with the comic", again.findViewById(R.id.introduce_image_like).isSelected());
        assertFalse(details(1).findViewById(R.id.introduce_image_like).isSelected());
        tap(again.findViewById(R.id.introduce_image_like));
        assertFalse(again.findViewById(R.id.introduce_image_like).isSelected());
        assertEquals(0, MyApplication.getInstance().getNewSession().getUserCollectionDao().loadAll().size());
    }

    @Test
    public void theHistoryDetailsLikeImageAddsTheChapterToTheFavouritesAndUpClosesThem() {
        ReaderTest.reader(ComicBookLandscapeActivity.class, "101", 203);
        MainActivity activity = HomeTest.launch();
        HomeTest.tab(activity, 3);
        CartoonIntroduceTwoActivity details = ProfileTest.historyTileOpensItsComic(activity.findViewById(R.id.note_zuij_recycler));
        View like = details.findViewById(R.id.introduce_image_like);
        tap(like);
        assertTrue(like.isSelected());
        List<UserCollection> favourites = MyApplication.getInstance().getNewSession().getUserCollectionDao().loadAll();
        assertEquals(1, favourites.size());
        assertEquals(203, favourites.get(0).getId());
        assertTrue(details.getSharedPreferences("collection", Context.MODE_PRIVATE).contains("203"));
        tap(like);
        assertFalse(like.isSelected());
        assertEquals(0, MyApplication.getInstance().getNewSession().getUserCollectionDao().loadAll().size());

        tap(details.findViewById(R.id.start_yuedu));
        assertEquals(201, next(ComicBookLandscapeActivity.class).getIntent().getIntExtra("id", 0));
        up(details);
        assertTrue("up closes the details", details.isFinishing());
    }
}

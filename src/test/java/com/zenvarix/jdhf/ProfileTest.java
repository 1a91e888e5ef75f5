package com.zenvarix.jdhf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;
import android.widget.TextView;

import com.zenvarix.jdhf.activity.CartoonIntroduceTwoActivity;
import com.zenvarix.jdhf.activity.CategoryActivity;
import com.zenvarix.jdhf.activity.ComicBookLandscapeActivity;
import com.zenvarix.jdhf.activity.EditMyActivity;
import com.zenvarix.jdhf.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ProfileTest extends AppTest {

    /** A favourite (comic 103) and one chapter read (comic 101), made the way the user makes them. */
    static MainActivity profileWithHistory(int tab) {
        tap(DetailsTest.details(2).findViewById(R.id.introduce_image_like));
        ReaderTest.reader(ComicBookLandscapeActivity.class, "101", 203);
        MainActivity activity = HomeTest.launch();
        HomeTest.tab(activity, tab);
        return activity;
    }

    /** The history tile opens the details of its comic, whose chapters then load. */
    static CartoonIntroduceTwoActivity historyTileOpensItsComic(RecyclerView recent) {
        tapRow(recent, 1, 0);
        tap(recent.getChildAt(0).findViewById(R.id.note_imageview));
        CartoonIntroduceTwoActivity details = next(CartoonIntroduceTwoActivity.class);
        assertEquals("101", details.getIntent().getStringExtra("nameId"));
        RecyclerView chapters = details.findViewById(R.id.introduce_recycler);
        waitFor("the comic's chapters", () -> chapters.getChildCount() == 6);
        return details;
    }

    @Test
    public void theNotebookShowsDownloadsFavouritesAndRecentAndItsLinksOpenTheirScreens() {
        MainActivity activity = profileWithHistory(3);
        assertEquals("我的", ((TextView) activity.findViewById(R.id.profile_toolbar_title)).getText().toString());
        assertTrue(texts(activity.findViewById(R.id.profile_tab_viewPage)).containsAll(Arrays.asList("漫画", "评论")));
        RecyclerView downloads = activity.findViewById(R.id.note_xiazai_recycler);
        waitFor("the downloads", () -> texts(downloads).contains("猫的日常"));
        assertEquals(3, downloads.getAdapter().getItemCount());
        assertEquals("1", ((TextView) activity.findViewById(R.id.books_shoucang_shuxiang)).getText().toString());
        assertTrue(texts(activity.findViewById(R.id.note_shoucang_recycler)).contains("猫的日常"));
        assertEquals("1", ((TextView) activity.findViewById(R.id.books_zuijin_shuxiang)).getText().toString());

        tap(activity.findViewById(R.id.books_xiazai_gengduo));
        next(CategoryActivity.class);
        historyTileOpensItsComic(activity.findViewById(R.id.note_zuij_recycler));
    }

    @Test
    public void theNotebookShowsAgainWhenTheProfileTabIsLeftAndReopened() {
        MainActivity activity = HomeTest.launch();
        HomeTest.tab(activity, 3);
        HomeTest.tab(activity, 0);
        HomeTest.tab(activity, 3);
        waitFor("the downloads", () -> activity.findViewById(R.id.note_xiazai_recycler) != null
                && texts(activity.findViewById(R.id.note_xiazai_recycler)).contains("猫的日常"));
    }

    @Test
    public void theEditMenuOpensEditMyActivityWhoseUpdateClearsTheText() {
        MainActivity activity = HomeTest.launch();
        HomeTest.tab(activity, 3);
        Toolbar toolbar = activity.findViewById(R.id.profile_toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.bianji, 0));
        EditMyActivity edit = next(EditMyActivity.class);
        EditText text = edit.findViewById(R.id.edit_jiehsao);
        text.setText("喜欢看漫画");
        tap(edit.findViewById(R.id.edit_updata));
        assertEquals("", text.getText().toString());
        assertEquals("介绍更新成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theHistoryPageCountsTheReadingHistoryAndItsTileOpensTheComic() {
        MainActivity activity = profileWithHistory(4);
        assertEquals("1", ((TextView) activity.findViewById(R.id.books_zuijin_shuxiang)).getText().toString());
        historyTileOpensItsComic(activity.findViewById(R.id.note_zuij_recycler));
    }
}

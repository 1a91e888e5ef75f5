package com.zenvarix.jdhf;

import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.zenvarix.jdhf.activity.MainActivity;
import com.zenvarix.jdhf.adapter.FragmentCategoryKnightBaseAdapter;
import com.zenvarix.jdhf.adapter.FragmentHomeBaseAdapter;
import com.zenvarix.jdhf.adapter.FragmentNoteBookGKBaseRecycler;
import com.zenvarix.jdhf.adapter.FragmentNoteBookXZBaseRecycler;
import com.zenvarix.jdhf.dialog.CustomDialog;
import com.zenvarix.jdhf.fragment.FragmentCategory;
import com.zenvarix.jdhf.fragment.FragmentGame;
import com.zenvarix.jdhf.fragment.FragmentHome;
import com.zenvarix.jdhf.fragment.FragmentProfile;
import com.zenvarix.jdhf.fragment.FragmentProfileNoEdit;
import com.zenvarix.jdhf.fragment.FragmentSetting;
import com.zenvarix.jdhf.util.DownLoadFileUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class HomeTest extends AppTest {

    static MainActivity launch() {
        return Robolectric.setupActivity(MainActivity.class);
    }

    /** Taps the bar entry at position; the page it shows sets its own toolbar as the action bar. */
    static void tab(MainActivity activity, int position) {
        TabLayout tabs = activity.findViewById(R.id.main_tabs);
        tap(((ViewGroup) tabs.getChildAt(0)).getChildAt(position));
    }

    @Test
    public void eachBarEntryShowsItsPageWithItsToolbarAsTheActionBar() {
        MainActivity activity = launch();
        Class<?>[] pages = {FragmentHome.class, FragmentCategory.class, FragmentGame.class,
                FragmentProfile.class, FragmentProfileNoEdit.class, FragmentSetting.class};
        String[] titles = {"首页", "分类", "游戏", "", "历史", "设置"};
        for (int i = pages.length - 1; i >= 0; i--) {
            tab(activity, i);
            Toolbar toolbar = activity.getSupportFragmentManager().findFragmentById(R.id.main_container).getView()
                    .findViewById(i == 3 || i == 4 ? R.id.profile_toolbar : R.id.toolbar);
            assertEquals(pages[i], activity.getSupportFragmentManager().findFragmentById(R.id.main_container).getClass());
            assertEquals(titles[i], activity.getSupportActionBar().getTitle().toString());
            assertEquals(titles[i], toolbar.getTitle().toString());
        }
    }

    @Test
    public void homeShowsTheAnnouncementsAndTheBannerAndRefreshesAndLoadsMore() throws Exception {
        MainActivity activity = launch();
        RecyclerView rows = activity.findViewById(R.id.recycler_view_home);
        waitFor("announcements and banner", () -> texts(activity.findViewById(R.id.refreshLayout)).contains("活动预告")
                && texts(activity.findViewById(R.id.banner)).contains("星河旅人 新章上线"));
        assertTrue(texts(rows).containsAll(java.util.Arrays.asList("新版本公告", "点击下载新版客户端", "本周更新")));

        AtomicInteger changes = new AtomicInteger();
        rows.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes.incrementAndGet();
            }
        });
        SmartRefreshLayout refresh = activity.findViewById(R.id.refreshLayout);
        long time = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 40; y <= 400; y += 40) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(time, time + 500, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue("the pull starts a refresh", refresh.isRefreshing());
        // Robolectric runs the spinner's animation but not the draw pass's View.onAnimationEnd,
        // where SwipeRefreshLayout's spinner reports that the pull has settled
        Method settled = View.class.getDeclaredMethod("onAnimationEnd");
        settled.setAccessible(true);
        NestedScrollView content = (NestedScrollView) rows.getParent().getParent();
        settled.invoke(refresh.getChildAt(refresh.getChildAt(0) == content ? 1 : 0));
        waitFor("the refresh to finish", () -> !refresh.isRefreshing());
        assertEquals(1, changes.get());
        assertEquals(3, rows.getChildCount());

        content.scrollTo(0, 10000);
        assertEquals("reaching the end loads more", 2, changes.get());
    }

    @Test
    public void theListsOfAFixedLengthShowNoRowsBeforeTheirDataCome() {
        assertEquals(0, new FragmentHomeBaseAdapter(R.layout.item_fragment_home_recyclerview, new ArrayList<>()).getItemCount());
        assertEquals(0, new FragmentCategoryKnightBaseAdapter(R.layout.item_fragment_category_popular, new ArrayList<>()).getItemCount());
        assertEquals(0, new FragmentNoteBookXZBaseRecycler(R.layout.item_note_xiazai_recycler, new ArrayList<>()).getItemCount());
        assertEquals(0, new FragmentNoteBookGKBaseRecycler(R.layout.item_note_gk_recycler, new ArrayList<>()).getItemCount());
    }

    @Test
    public void anAnnouncementsLinkDownloadsTheApkAndItsOtherButtonClosesIt() throws Exception {
        MainActivity activity = launch();
        RecyclerView rows = activity.findViewById(R.id.recycler_view_home);
        tapRow(rows, 3, 0);
        CustomDialog dialog = (CustomDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.text_true));
        assertFalse(dialog.isShowing());

        tapRow(rows, 3, 1);
        CustomDialog second = (CustomDialog) ShadowDialog.getLatestDialog();
        tap(second.findViewById(R.id.dialog_xiazai_dizhi));
        assertFalse(second.isShowing());
        File apk = new File(DownLoadFileUtils.customLocalStoragePath("apk"), "BYBAIBAO");
        waitFor("the download", () -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(new String(Files.readAllBytes(new File("stubs/content/manhua/SY/BYBAIBAO.apk").toPath())),
                new String(Files.readAllBytes(apk.toPath())));
        assertTrue(ShadowToast.getTextOfLatestToast().contains(apk.getPath()));
    }
}

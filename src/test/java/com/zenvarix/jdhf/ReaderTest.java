package com.zenvarix.jdhf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.zenvarix.jdhf.activity.CartoonIntroduceActivity;
import com.zenvarix.jdhf.activity.ComicBookActivity;
import com.zenvarix.jdhf.activity.ComicBookLandscapeActivity;
import com.zenvarix.jdhf.activity.CommentActivity;
import com.zenvarix.jdhf.db.User;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class ReaderTest extends AppTest {

    /** The chapter's reader, opened with the extras that the details screen gives it. */
    static <T extends android.app.Activity> ActivityController<T> reader(Class<T> type, String comic, int chapter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", chapter)
                .putExtra("nameId", comic).putExtra("title", "第" + chapter + "话").putExtra("image", "cover.jpg");
        return Robolectric.buildActivity(type, intent).setup();
    }

    static boolean volumeDown(android.app.Activity reader) {
        return reader.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
    }

    @Test
    public void theReaderShowsTheChaptersNineteenPagesAndKeepsTheOpeningInTheHistory() {
        RuntimeEnvironment.getApplication().getSharedPreferences("Setting_pag", Context.MODE_PRIVATE).edit()
                .putBoolean("tran", true).commit();
        tap(DetailsTest.details(0).findViewById(R.id.start_yuedu));
        ComicBookActivity reader = next(ComicBookActivity.class);
        RecyclerView pages = reader.findViewById(R.id.comic_recycler);
        assertEquals(19, pages.getAdapter().getItemCount());
        assertEquals(LinearLayoutManager.VERTICAL, ((LinearLayoutManager) pages.getLayoutManager()).getOrientation());
        assertEquals("the \"tran\" setting", ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, reader.getRequestedOrientation());
        waitFor("the first page", () -> StandInServer.requests.contains("comics.example/manhua/FLerji/erjixiangqing/101/201/001.jpg"));

        List<User> history = MyApplication.getInstance().getNewSession().getUserDao().loadAll();
        assertEquals(1, history.size());
        assertEquals("101", history.get(0).getNameId());
        assertEquals(201, history.get(0).getId());
        assertFalse("volume keys page only when the setting is on", volumeDown(reader));
    }

    @Test
    public void leavingTheReaderMarksTheChapterAsRead() {
        ActivityController<ComicBookActivity> reader = reader(ComicBookActivity.class, "102", 204);
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(0, app.getSharedPreferences("GK_id", Context.MODE_PRIVATE).getInt("id102204", 0));
        reader.pause().stop();
        assertEquals(204, app.getSharedPreferences("GK_id", Context.MODE_PRIVATE).getInt("id102204", 0));

        ComicBookLandscapeActivity landscape = reader(ComicBookLandscapeActivity.class, "103", 205).get();
        assertEquals(205, app.getSharedPreferences("GK_id", Context.MODE_PRIVATE).getInt("id103205", 0));
        assertEquals(19, ((RecyclerView) landscape.findViewById(R.id.comic_recycler)).getAdapter().getItemCount());
        assertTrue("this reader always pages with the volume keys", volumeDown(landscape));
        assertEquals(2, MyApplication.getInstance().getNewSession().getUserDao().loadAll().size());
    }

    @Test
    public void theCommentEntryOpensTheCommentsWhoseRepliesOpenOneAtATime() {
        tap(reader(ComicBookLandscapeActivity.class, "101", 201).get().findViewById(R.id.comic_text));
        CommentActivity comments = next(CommentActivity.class);
        assertEquals("评论", comments.getSupportActionBar().getTitle().toString());
        RecyclerView rows = comments.findViewById(R.id.comment_recycler);
        waitFor("the comments", () -> rows.getChildCount() > 1);
        assertEquals(30, rows.getAdapter().getItemCount());

        tap(rows.getChildAt(0).findViewById(R.id.comment_image_pinlun));
        waitFor("row 0's replies", () -> replies(rows, 0).getVisibility() == View.VISIBLE);
        assertEquals(3, replies(rows, 0).getAdapter().getItemCount());
        tap(rows.getChildAt(1).findViewById(R.id.comment_image_pinlun));
        waitFor("row 1's replies", () -> replies(rows, 1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, replies(rows, 0).getVisibility());
        tap(rows.getChildAt(1).findViewById(R.id.comment_image_pinlun));
        waitFor("row 1 to close", () -> replies(rows, 1).getVisibility() == View.GONE);
        tap(rows.getChildAt(2));
        assertEquals("点击了2", ShadowToast.getTextOfLatestToast());

        EditText box = comments.findViewById(R.id.et_comment);
        box.setText("好看");
        tap(comments.findViewById(R.id.comment_fabiao));
        assertEquals("", box.getText().toString());
        assertEquals("评论发表成功", ShadowToast.getTextOfLatestToast());
    }

    private static RecyclerView replies(RecyclerView rows, int position) {
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.item_recycler);
    }
}

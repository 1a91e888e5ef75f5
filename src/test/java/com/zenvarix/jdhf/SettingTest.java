package com.zenvarix.jdhf;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenvarix.jdhf.activity.ComicBookActivity;
import com.zenvarix.jdhf.activity.ComicBookLandscapeActivity;
import com.zenvarix.jdhf.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class SettingTest extends AppTest {

    /** Taps the settings row, picks the option at position in its dialog and closes it. */
    static void choose(MainActivity activity, int row, int position) {
        tap(activity.findViewById(row));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getListView().performItemClick(null, position, position);
        tap(dialog.getButton(AlertDialog.BUTTON_POSITIVE));
    }

    static String label(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsAreStoredShownAgainOnReturnAndReadByTheReaders() {
        MainActivity activity = HomeTest.launch();
        HomeTest.tab(activity, 5);
        assertEquals("上下翻页", label(activity, R.id.textView_setting_scroll_direction));
        assertEquals("原图", label(activity, R.id.textView_setting_image_quality));
        tap(activity.findViewById(R.id.toggleButton_setting_volume_paging_control));
        choose(activity, R.id.relat_setting_scroll, 1);
        choose(activity, R.id.relat_setting_screen, 1);
        choose(activity, R.id.relat_setting_quality, 3);

        SharedPreferences settings = activity.getSharedPreferences("Setting_pag", Context.MODE_PRIVATE);
        assertTrue(settings.getBoolean("setting_tb", false));
        assertEquals(1, settings.getInt("scroll", 0));
        assertEquals(1, settings.getInt("screen", 0));
        assertEquals(3, settings.getInt("image_name", 0));

        HomeTest.tab(activity, 0);
        HomeTest.tab(activity, 5);
        assertEquals("左右翻页", label(activity, R.id.textView_setting_scroll_direction));
        assertEquals("横向阅读", label(activity, R.id.textView_setting_screen_orientation));
        assertEquals("低", label(activity, R.id.textView_setting_image_quality));
        assertTrue(((ToggleButton) activity.findViewById(R.id.toggleButton_setting_volume_paging_control)).isChecked());

        ComicBookActivity reader = ReaderTest.reader(ComicBookActivity.class, "101", 201).get();
        RecyclerView pages = reader.findViewById(R.id.comic_recycler);
        LinearLayoutManager layout = (LinearLayoutManager) pages.getLayoutManager();
        assertEquals(LinearLayoutManager.HORIZONTAL, layout.getOrientation());
        assertTrue(ReaderTest.volumeDown(reader));
        assertTrue(ReaderTest.volumeDown(reader));
        waitFor("the third page", () -> layout.findFirstVisibleItemPosition() == 2);

        ComicBookLandscapeActivity landscape = ReaderTest.reader(ComicBookLandscapeActivity.class, "101", 201).get();
        assertEquals(LinearLayoutManager.HORIZONTAL, ((LinearLayoutManager) ((RecyclerView)
                landscape.findViewById(R.id.comic_recycler)).getLayoutManager()).getOrientation());
    }
}

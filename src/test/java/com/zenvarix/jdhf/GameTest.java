package com.zenvarix.jdhf;

import android.content.pm.PackageManager;
import android.support.v7.widget.RecyclerView;

import com.zenvarix.jdhf.activity.MainActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class GameTest extends AppTest {

    @Test
    public void theGamesShowAndATapFindsNoAd() {
        MainActivity activity = HomeTest.launch();
        HomeTest.tab(activity, 2);
        RecyclerView games = activity.findViewById(R.id.recyclerView_game);
        waitFor("the games", () -> games.getChildCount() == 4);
        assertTrue(texts(games).containsAll(Arrays.asList("星际大战", "消除乐园", "赛车之王", "塔防守卫")));

        tapRow(games, 4, 1);
        assertEquals("對不起。沒有廣告", ShadowToast.getTextOfLatestToast());
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }
}

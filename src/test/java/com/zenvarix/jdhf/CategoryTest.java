package com.zenvarix.jdhf;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import com.zenvarix.jdhf.activity.CartoonIntroduceActivity;
import com.zenvarix.jdhf.activity.CategoryActivity;
import com.zenvarix.jdhf.activity.FrancoActivity;
import com.zenvarix.jdhf.activity.MainActivity;
import com.zenvarix.jdhf.activity.VideoActivity;

import org.junit.Test;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CategoryTest extends AppTest {

    static MainActivity categoryPage() {
        MainActivity activity = HomeTest.launch();
        HomeTest.tab(activity, 1);
        return activity;
    }

    @Test
    public void theGridShowsTheCategoriesAndTheKeywordsShowWhileTheSearchBoxIsOpen() {
        MainActivity activity = categoryPage();
        RecyclerView grid = activity.findViewById(R.id.recyclerView_category);
        RecyclerView keywords = activity.findViewById(R.id.crux_recycler);
        waitFor("categories and keywords", () -> grid.getChildCount() == 6 && keywords.getAdapter().getItemCount() == 8);
        assertTrue(texts(grid).containsAll(Arrays.asList("热血", "视频", "日常")));
        assertEquals(View.GONE, keywords.getVisibility());

        SearchView search = activity.findViewById(R.id.searchView);
        tap(search.findViewById(android.support.v7.appcompat.R.id.search_button));
        waitFor("the keywords", () -> keywords.getChildCount() == 8);
        assertEquals(View.VISIBLE, keywords.getVisibility());
        assertTrue(texts(keywords).containsAll(Arrays.asList("少年", "运动")));
        tap(search.findViewById(android.support.v7.appcompat.R.id.search_close_btn));
        assertEquals(View.GONE, keywords.getVisibility());
    }

    @Test
    public void aTileOpensCategoryActivityWhoseRowOpensThatComicsDetails() {
        tapRow(categoryPage().findViewById(R.id.recyclerView_category), 6, 0);
        CategoryActivity category = next(CategoryActivity.class);
        RecyclerView rows = category.findViewById(R.id.popular_recycler);
        waitFor("the comics", () -> rows.getAdapter().getItemCount() == 5 && texts(rows).contains("星河旅人"));
        assertTrue(texts(rows).containsAll(Arrays.asList("林一", "5000", "剑与少年")));

        tapRow(rows, 5, 1);
        CartoonIntroduceActivity details = next(CartoonIntroduceActivity.class);
        assertEquals("剑与少年", DetailsTest.text(details, R.id.introduce_cartoon_name));
    }

    @Test
    public void theSecondTileOpensTheTwoTabsOfVideoActivity() {
        tapRow(categoryPage().findViewById(R.id.recyclerView_category), 6, 1);
        VideoActivity video = next(VideoActivity.class);
        RecyclerView popular = video.findViewById(R.id.popular_recycler);
        RecyclerView knight = video.findViewById(R.id.knight_recycler);
        waitFor("both tabs' comics", () -> popular.getAdapter().getItemCount() == 5
                && texts(popular).contains("星河旅人") && texts(knight).contains("星河旅人"));
        assertTrue(texts(video.findViewById(R.id.video_tab)).containsAll(Arrays.asList("人气榜", "骑士")));

        tapRow(popular, 5, 2);
        assertEquals("猫的日常", DetailsTest.text(next(CartoonIntroduceActivity.class), R.id.introduce_cartoon_name));

        tapRow(knight, 5, 3);
        FrancoActivity episodes = next(FrancoActivity.class);
        assertEquals("104", episodes.getIntent().getStringExtra("id"));
        RecyclerView list = episodes.findViewById(R.id.franco_recycler);
        waitFor("the episodes", () -> list.getChildCount() == 6);
        assertTrue(texts(list).containsAll(Arrays.asList("第1集", "第6集")));
    }
}

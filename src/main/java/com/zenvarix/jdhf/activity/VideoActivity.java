package com.zenvarix.jdhf.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;

import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.fragment.FragmentCategoryKnight;
import com.zenvarix.jdhf.fragment.FragmentCategoryTabPopular;
import com.zenvarix.jdhf.util.ThemeUtil;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

/**
 * The category's two tabs: the popular list and the knight list.
 */
public class VideoActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtil.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);

        ViewPager viewPager = findViewById(R.id.video_viewpager);
        viewPager.setAdapter(new FragmentPagerItemAdapter(getSupportFragmentManager(),
                FragmentPagerItems.with(this)
                        .add(R.string.popular, FragmentCategoryTabPopular.class)
                        .add(R.string.knight, FragmentCategoryKnight.class)
                        .create()));
        ((SmartTabLayout) findViewById(R.id.video_tab)).setViewPager(viewPager);
    }
}

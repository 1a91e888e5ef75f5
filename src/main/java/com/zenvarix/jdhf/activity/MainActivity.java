package com.zenvarix.jdhf.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;

import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.fragment.FragmentCategory;
import com.zenvarix.jdhf.fragment.FragmentGame;
import com.zenvarix.jdhf.fragment.FragmentHome;
import com.zenvarix.jdhf.fragment.FragmentProfile;
import com.zenvarix.jdhf.fragment.FragmentProfileNoEdit;
import com.zenvarix.jdhf.fragment.FragmentSetting;

/**
 * The launcher: one tab for each top-level page. A page is made anew each time its tab is chosen,
 * so its own toolbar becomes the action bar.
 */
public class MainActivity extends AppCompatActivity {

    //与底部标签的顺序一致
    private static final Class<?>[] PAGES = {FragmentHome.class, FragmentCategory.class, FragmentGame.class,
            FragmentProfile.class, FragmentProfileNoEdit.class, FragmentSetting.class};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        TabLayout tabLayout = findViewById(R.id.main_tabs);
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                show(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        if (savedInstanceState == null) {
            show(0);
        }
    }

    private void show(int position) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_container, Fragment.instantiate(this, PAGES[position].getName()))
                .commit();
    }
}

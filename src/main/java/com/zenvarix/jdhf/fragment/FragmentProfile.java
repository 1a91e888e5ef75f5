/*
 * Builds the profile tab: a custom toolbar whose title is shown in its own TextView, an options
 * menu with an edit action, and a pager of two child tabs linked to a SmartTabLayout. The pager
 * uses the child fragment manager, so the tab fragments are nested under this one.
 */
package com.zenvarix.jdhf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.activity.EditMyActivity;
import com.zenvarix.jdhf.base.BaseFragment;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;

public class FragmentProfile extends BaseFragment {
    private SmartTabLayout smartTabLayout;
    private Button button_profile_edit;
    private ViewPager viewPager;
    private TextView titleText;
    private Toolbar profile_toolbar;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        // setHasOptionsMenu(true) makes the framework call onCreateOptionsMenu and
        // onOptionsItemSelected here. The toolbar's own title is blanked so that only titleText
        // shows the heading.
        setHasOptionsMenu(true);
        profile_toolbar.setTitle("");
        titleText.setText("我的");
        appCompatActivity.setSupportActionBar(profile_toolbar);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_profile;
    }

    @Override
    public void initViews(View view) {
        smartTabLayout = view.findViewById(R.id.profile_tab_viewPage);
        viewPager = view.findViewById(R.id.viewPager_profile);
        profile_toolbar= view.findViewById(R.id.profile_toolbar);
        titleText= view.findViewById(R.id.profile_toolbar_title);
    }

    @Override
    public void registerListener() {
//对Fragment的viewPage控件进行初始化
        FragmentPagerItemAdapter fragmentPagerItemAdapter = new FragmentPagerItemAdapter(getChildFragmentManager(),
                FragmentPagerItems.with(MyApplication.getContext())
                        .add(R.string.comic, FragmentNotebook.class)
                        .add(R.string.money, FragmentComments.class)
                        .create());
        viewPager.setAdapter(fragmentPagerItemAdapter);
        smartTabLayout.setViewPager(viewPager);

    }

    @Override
    public void initData() {

    }

    @Override
    protected void init() {

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.bianji:
                Intent intent = new Intent(MyApplication.getContext(), EditMyActivity.class);
                startActivity(intent);
                break;
            default:
        }
        // Returns true for every item, including unmatched ones, so every selection is reported as
        // handled.
        return true;
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        // Clears the menu first so that items added by the host or by other fragments do not pile
        // up with the profile menu. The activity's inflater is used and is then handed to super.
        menu.clear();
        MenuInflater menuInflater = getActivity().getMenuInflater();
        menuInflater.inflate(R.menu.profile_toolbar_menu,menu);
        super.onCreateOptionsMenu(menu, menuInflater);

    }
}

/*
 * Abstract base for the app's fragments. onCreateView inflates the layout given by getLayoutID,
 * then calls the subclass hooks in a fixed order (initViews, init, initData, registerListener) and
 * returns the view. Subclasses can count on the views found in initViews being set when the other
 * hooks run, and on init running before both initData and registerListener. A visibility flag
 * updated from setUserVisibleHint and a ready flag set after setup both feed the lazyLoad guard.
 */
package com.zenvarix.jdhf.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zenvarix.jdhf.util.ThemeUtil;

/**
 * Fragment基类
 */

public abstract class BaseFragment extends Fragment{
    public BaseFragment mActivity;
    protected View convertView;

    private SparseArray<View> mViews;
    private boolean isInitView;
    private boolean isFirstLoad;

    private boolean isVisible;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle
            savedInstanceState) {
        //设置app主题
        ThemeUtil.setTheme(getActivity());
        mViews = new SparseArray<View>();
        // Inflated with attachToRoot false, since the fragment manager attaches the returned view
        // to the container itself.
        View view = inflater.inflate(getLayoutID(), container, false);
        initViews(view);
        init();
        initData();
        // Set only after the setup hooks before it have run, so lazyLoad's guard sees the view as
        // ready only from here on.
        isInitView = true;
        registerListener();
        lazyLoad();
        return view;
    }


    /**
     * 如果是与ViewPager一起使用，调用的是setUserVisibleHint
     */
    private void lazyLoad() {
        if (isFirstLoad||!isInitView||!isVisible){
            return;
        }
        isFirstLoad=false;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            isVisible = true;
            lazyLoad();
        } else {
            isVisible = false;
        }
    }

    //实现资源加载
    public abstract int getLayoutID();

    public abstract void initViews(View view);

    protected abstract void init();

    public abstract void registerListener();

    public abstract void initData();
}

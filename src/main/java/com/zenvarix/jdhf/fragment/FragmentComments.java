/*
 * Placeholder fragment that only inflates the comments layout; its setup hooks are all empty, so
 * it loads no data and attaches no listeners.
 */
package com.zenvarix.jdhf.fragment;

import android.view.View;

import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.base.BaseFragment;

public class FragmentComments extends BaseFragment {

    @Override
    public int getLayoutID() {
        return R.layout.fragment_comments;
    }
    @Override
    public void initViews(View view) {

    }

    @Override
    protected void init() {

    }

    @Override
    public void registerListener() {

    }

    @Override
    public void initData() {

    }
}

/*
 * Binds each entry of a CategoryGjcUrl response to a row that shows only its title.
 */
package com.zenvarix.jdhf.adapter;

import android.support.annotation.Nullable;

import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.url.CategoryGjcUrl;
import com.zenvarix.jdhf.util.MyBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FragmentCategoryCruxRecyclerAdapter extends BaseQuickAdapter<CategoryGjcUrl.CurxBean.ListBean, MyBaseViewHolder> {

    public FragmentCategoryCruxRecyclerAdapter(int layoutResId, @Nullable List<CategoryGjcUrl.CurxBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, CategoryGjcUrl.CurxBean.ListBean item) {
        // Sets no image and no click handling; the row carries just the title, placed in
        // text_crux.
        helper.setText(R.id.text_crux, item.getTitle());
    }
}

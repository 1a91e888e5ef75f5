/*
 * Binds each category entry to a row that shows an image loaded from the entry's address and the
 * entry's title.
 */
package com.zenvarix.jdhf.adapter;

import android.support.annotation.Nullable;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.url.CategoryUrl;
import com.zenvarix.jdhf.util.MyBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FragmentBaseCategoryAdapter extends BaseQuickAdapter<CategoryUrl.RetuenBean.ListBean, MyBaseViewHolder> {

    public FragmentBaseCategoryAdapter(int layoutResId, @Nullable List<CategoryUrl.RetuenBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, CategoryUrl.RetuenBean.ListBean item) {
        // The image address is trimmed before loading, so whitespace around it in the response
        // never reaches the loader; a null address throws here before the title is set.
        helper.setImageUrl(MyApplication.getContext(), item.getImageview().trim(), R.id.category_imageview)
                .setText(R.id.category_text, item.getTitle());

    }
}

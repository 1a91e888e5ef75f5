/*
 * Fills one row per HttpXQMan entry with its image, title, author and click count, and caps the
 * list at five rows. The cap holds because the RecyclerView asks getItemCount how many rows to
 * bind, so items past the fifth never reach convert.
 */
package com.zenvarix.jdhf.adapter;

import android.support.annotation.Nullable;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.url.HttpXQMan;
import com.zenvarix.jdhf.util.MyBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FragmentCategoryKnightBaseAdapter extends BaseQuickAdapter<HttpXQMan.RetuenBean.ListBean, MyBaseViewHolder> {

    public FragmentCategoryKnightBaseAdapter(int layoutResId, @Nullable List<HttpXQMan.RetuenBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, HttpXQMan.RetuenBean.ListBean item) {
        // The click count is joined to an empty string to make it text, so 120 shows as "120".
        helper.setImageUrl(MyApplication.getContext(),item.getImageview().trim(),R.id.popular_imageview)
                .setText(R.id.popular_name,item.getTitle())
                .setText(R.id.popular_zuozhe,item.getAuthor())
                .setText(R.id.popular_cishu, item.getClick()+"");
    }

    /**
     * Shows at most 5 rows, and no more than the data holds.
     */
    @Override
    public int getItemCount() {
        // With 8 items this returns min(5, 8) = 5; with 2 items it returns 2.
        return Math.min(5, mData.size());
    }
}

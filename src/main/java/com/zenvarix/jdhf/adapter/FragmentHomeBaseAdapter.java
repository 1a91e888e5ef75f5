/*
 * Binds HomeUrl entries to rows with an image, a title and an explanation text, and shows no more
 * than the first three entries.
 */
package com.zenvarix.jdhf.adapter;

import android.support.annotation.Nullable;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.url.HomeUrl;
import com.zenvarix.jdhf.util.MyBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FragmentHomeBaseAdapter extends BaseQuickAdapter<HomeUrl.RetuenBean.ListBean, MyBaseViewHolder> {

    public FragmentHomeBaseAdapter(int layoutResId, @Nullable List<HomeUrl.RetuenBean.ListBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(MyBaseViewHolder helper, HomeUrl.RetuenBean.ListBean item) {
        // The trim runs before the image loads, so a null image address throws and leaves the row
        // without its title and explanation.
        helper.setImageUrl(MyApplication.getContext(),item.getImageview().trim(),R.id.image_view_home)
                .setText(R.id.text_view_title,item.getTitle())
                .setText(R.id.text_view_neirong,item.getExplain());
    }

    /**
     * Shows at most 3 rows, and no more than the data holds.
     */
    @Override
    public int getItemCount() {
        // With 10 entries this returns min(3, 10) = 3, so only entries 0 to 2 are bound; an empty
        // list gives 0 rows.
        return Math.min(3, mData.size());
    }
}

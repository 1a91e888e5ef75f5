/*
 * Turns each episode entry of an HttpDetailsUrl response into a list row. BaseQuickAdapter
 * inflates the layout given to the constructor and calls convert once for each bound item.
 */
package com.zenvarix.jdhf.adapter;

import android.support.annotation.Nullable;

import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.url.HttpDetailsUrl;
import com.zenvarix.jdhf.util.MyBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class CartoonIntroduceRecyclerBaseAdapter extends BaseQuickAdapter<HttpDetailsUrl.ReturnBean.ListBean, MyBaseViewHolder> {

    public CartoonIntroduceRecyclerBaseAdapter(int layoutResId, @Nullable List<HttpDetailsUrl.ReturnBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, HttpDetailsUrl.ReturnBean.ListBean item) {
        // Wraps the number in the 第…集 label, so number 5 is shown as 第5集.
        helper.setText(R.id.cartoon_jishu,"第"+item.getNumber()+"集");
    }
}

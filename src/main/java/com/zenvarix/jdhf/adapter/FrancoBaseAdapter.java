/*
 * Turns each HttpDetailsUrl episode entry into a row that shows only its numbered episode label.
 */
package com.zenvarix.jdhf.adapter;

import android.support.annotation.Nullable;

import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.url.HttpDetailsUrl;
import com.zenvarix.jdhf.util.MyBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FrancoBaseAdapter extends BaseQuickAdapter<HttpDetailsUrl.ReturnBean.ListBean, MyBaseViewHolder> {

    public FrancoBaseAdapter(int layoutResId, @Nullable List<HttpDetailsUrl.ReturnBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, HttpDetailsUrl.ReturnBean.ListBean item) {
        // Builds the label from the number alone, so number 12 shows as 第12集.
        helper.setText(R.id.cartoon_jishu, "第" + item.getNumber() + "集");
    }
}

package com.zenvarix.jdhf.util;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseViewHolder;

public class MyBaseViewHolder extends BaseViewHolder {

    public MyBaseViewHolder(View view) {
        super(view);
    }

    //用Glide加载网络图片
    public MyBaseViewHolder setImageUrl(Context context, String url, int viewId) {
        Glide.with(context).load(url).into((ImageView) itemView.findViewById(viewId));
        return this;
    }
}

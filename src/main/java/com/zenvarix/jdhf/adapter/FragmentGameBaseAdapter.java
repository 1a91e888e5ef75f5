/*
 * Binds each GameUrl entry to a row that shows an image loaded from its trimmed address and its
 * title in game_textview.
 */
package com.zenvarix.jdhf.adapter;

import android.support.annotation.Nullable;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.url.GameUrl;
import com.zenvarix.jdhf.util.MyBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FragmentGameBaseAdapter extends BaseQuickAdapter<GameUrl.ReturnBean.ListBean, MyBaseViewHolder> {
    public FragmentGameBaseAdapter(int layoutResId, @Nullable List<GameUrl.ReturnBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, GameUrl.ReturnBean.ListBean item) {
        // This entry type reads the address through getImageView, not the getImageview used by the
        // other entry types, and trims it before loading.
        helper.setImageUrl(MyApplication.getContext(), item.getImageView().trim(), R.id.game_imageview)
                .setText(R.id.game_textview, item.getTitle());
    }
}

package com.zenvarix.jdhf.adapter;

import android.content.Context;

import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.util.MyBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * The reply rows inside a comment row. Like the comment rows, a fixed count with no data behind
 * them.
 */
public class CommentItemRecyclerAdapter extends BaseQuickAdapter<Object, MyBaseViewHolder> {

    public CommentItemRecyclerAdapter(Context context) {
        super(R.layout.item_comment_reply, null);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, Object item) {
    }

    @Override
    public int getItemCount() {
        return 3;
    }
}

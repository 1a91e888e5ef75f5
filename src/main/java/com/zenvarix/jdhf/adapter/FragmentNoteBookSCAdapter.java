package com.zenvarix.jdhf.adapter;

import android.content.Context;

import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.db.UserCollection;
import com.zenvarix.jdhf.util.MyBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * Shows the favourites as image and title tiles.
 */
public class FragmentNoteBookSCAdapter extends BaseQuickAdapter<UserCollection, MyBaseViewHolder> {

    private Context context;

    public FragmentNoteBookSCAdapter(Context context, List<UserCollection> list) {
        super(R.layout.item_note_gk_recycler, list);
        this.context = context;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, UserCollection item) {
        helper.setImageUrl(context, item.getImage(), R.id.note_imageview)
                .setText(R.id.note_textview, item.getTitle());
    }
}

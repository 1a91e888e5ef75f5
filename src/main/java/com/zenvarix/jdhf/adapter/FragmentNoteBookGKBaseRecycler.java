/*
 * Binds HttpXQMan entries to note rows that show an image loaded from the trimmed address and a
 * title, limited to the first three entries.
 */
package com.zenvarix.jdhf.adapter;

import android.support.annotation.Nullable;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.db.User;
import com.zenvarix.jdhf.url.HttpXQMan;
import com.zenvarix.jdhf.util.MyBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

public class FragmentNoteBookGKBaseRecycler extends BaseQuickAdapter<HttpXQMan.RetuenBean.ListBean, MyBaseViewHolder> {
    private List<User> users;

    public FragmentNoteBookGKBaseRecycler(int layoutResId, @Nullable List<HttpXQMan.RetuenBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(MyBaseViewHolder helper, HttpXQMan.RetuenBean.ListBean item) {
        // With five entries in the data, only entries 0 to 2 ever reach convert, since
        // getItemCount returns min(3, 5) = 3.
        helper.setImageUrl(MyApplication.getContext(), item.getImageview().trim(), R.id.note_imageview)
                .setText(R.id.note_textview, item.getTitle());
    }

    /**
     * Shows at most 3 rows, and no more than the data holds.
     */
    @Override
    public int getItemCount() {
        return Math.min(3, mData.size());
    }
}

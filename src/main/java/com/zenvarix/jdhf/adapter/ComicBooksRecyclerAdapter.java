package com.zenvarix.jdhf.adapter;

import android.content.Context;

import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.util.MyBaseViewHolder;
import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.List;

/**
 * The reader's pages: one image for each URL.
 */
public class ComicBooksRecyclerAdapter extends BaseQuickAdapter<String, MyBaseViewHolder> {

    private Context context;

    public ComicBooksRecyclerAdapter(List<String> urls, Context context) {
        super(R.layout.item_comic_book, urls);
        this.context = context;
    }

    @Override
    protected void convert(MyBaseViewHolder helper, String url) {
        helper.setImageUrl(context, url, R.id.comic_image);
    }
}

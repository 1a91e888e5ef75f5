/*
 * Shows a fixed count of comment rows, each holding a nested RecyclerView driven by its own
 * CommentItemRecyclerAdapter. At most one row's nested list is visible at a time. The adapter-wide
 * opened index records that row, the image click updates it and asks for rebinds, and bindView
 * shows or hides the nested list against it. Tapping elsewhere on a row reports its position to
 * the listener given to setOnItemClickListener, which has to be set before any row is tapped or
 * the tap throws NullPointerException.
 */
package com.zenvarix.jdhf.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.util.OnItemClickListener;

public class CommentRecyclerAdapter extends RecyclerView.Adapter<CommentRecyclerAdapter.ViewHolder> {


    //定义上下文
    private Context context;

    @Override
    public int getItemCount() {
        // The count is a constant 30, and no data list backs the rows.
        return 30;
    }

    public CommentRecyclerAdapter(Context context) {
        this.context = context;
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        //找到第一层评论图片
        private ImageView comment_image_pinlun;
        private RecyclerView item_recycler;

        private CommentItemRecyclerAdapter adapter;

        public ViewHolder(View itemView) {
            super(itemView);
            comment_image_pinlun = itemView.findViewById(R.id.comment_image_pinlun);
            item_recycler = itemView.findViewById(R.id.item_recycler);
            comment_image_pinlun.setOnClickListener(this);
            itemView.setOnClickListener(this);
            // Each holder builds its layout manager and nested adapter once, when it is created,
            // so a recycled holder keeps them across binds.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            item_recycler.setLayoutManager(layoutManager);
            adapter = new CommentItemRecyclerAdapter(context);
            item_recycler.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

        void bindView(int pos) {
            // While opened is -1 no position matches, so every nested list stays hidden.
            if (pos == opened) item_recycler.setVisibility(View.VISIBLE);
            else item_recycler.setVisibility(View.GONE);
        }

        /**
         * Tapping the row reports its position to the listener. Tapping the image toggles this row.
         * An open row closes; otherwise this row opens and the previously open row closes.
         */
        @Override
        public void onClick(View v) {
            if (v == itemView) {
                mOnItemClickListener.onClick(getLayoutPosition());
                return;
            }
            if (opened == getLayoutPosition()) {//点击的是已展开的项，则收起
                opened = -1;
                notifyItemChanged(getLayoutPosition());//刷新position位置
            } else {
                int oldOpened = opened;
                opened = getLayoutPosition();
                // Both rows are rebound so the old one hides and the new one shows: with row 2
                // open, tapping row 5's image sets opened to 5 and rebinds rows 2 and 5.
                notifyItemChanged(oldOpened);
                notifyItemChanged(opened);
            }
            Log.d("Comment", "" + v.getId());
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with the application context, not the context passed to the constructor.
        View view = LayoutInflater.from(
                MyApplication.getContext()).inflate(R.layout.item_comment_recyclerview, parent, false);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        holder.bindView(position);

    }

    /**
     * Position of the row whose nested list is shown, or -1 for none; it lives on the outer
     * adapter, so all holders read and write the same value.
     */
    int opened = -1;


    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

}

/*
 * Lists User records, each row showing a title and an image loaded with Glide, and reports image
 * taps by position to an OnItemClickListener. The first row count comes from the list passed in.
 * Each bind then replaces that list with a fresh userDao.loadAll(), so later counts and image
 * lookups follow what the database holds.
 */
package com.zenvarix.jdhf.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.db.User;
import com.zenvarix.jdhf.sqlDao.UserDao;
import com.zenvarix.jdhf.util.OnItemClickListener;
import com.bumptech.glide.Glide;

import java.util.List;

public class FragmentNoteBookGKAdapter extends RecyclerView.Adapter<FragmentNoteBookGKAdapter.ViewHolder> {

    private OnItemClickListener mOnItemClickListener;

    /**
     * Taken from the application's DAO session when the adapter is created, and used on every
     * bind.
     */
    private UserDao userDao = MyApplication.getInstance().getDaoSession().getUserDao();

    private List<User> list;

    //定义上下文
    private Context context;

    public FragmentNoteBookGKAdapter(List<User> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_note_gk_recycler, parent, false);
        final ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The title is read from the list as it was before the reload below, while the image
        // address is read from the reloaded list at the same position.
        final User user = list.get(position);

        // This reassigns the field itself, so from the next call on getItemCount returns the
        // number of rows loaded from the database, not the size of the list passed to the
        // constructor.
        list = userDao.loadAll();

        holder.note_textview.setText(user.getTitle());
        Glide.with(context).load(list.get(position).getImageView()).into(holder.note_imageview);

        holder.note_imageview.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured when the row was bound. A listener must be set
                // beforehand, or the tap throws NullPointerException.
                mOnItemClickListener.onClick(position);
            }
        });
        System.out.println(user.getTitle());
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView note_imageview;
        public TextView note_textview;


        public ViewHolder(View itemView) {
            super(itemView);
            note_imageview = itemView.findViewById(R.id.note_imageview);
            note_textview = itemView.findViewById(R.id.note_textview);


        }

    }
}

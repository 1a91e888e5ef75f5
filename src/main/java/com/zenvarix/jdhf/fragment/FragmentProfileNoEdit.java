/*
 * Shows the stored User rows as a horizontal strip with their count, and opens a detail screen
 * when an entry is tapped. init loads every row through the greenDAO query builder into list and
 * binds the adapter. registerListener attaches the tap handler to that adapter. initData fetches a
 * remote JSON text with OkGo, parses it with Gson and appends the entries to dataBean. gkAdapter
 * is created in init, so registerListener and the network callback need init to have run first,
 * and onActivityCreated needs the toolbar found in initViews.
 */
package com.zenvarix.jdhf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.activity.CartoonIntroduceTwoActivity;
import com.zenvarix.jdhf.adapter.FragmentNoteBookGKAdapter;
import com.zenvarix.jdhf.base.BaseFragment;
import com.zenvarix.jdhf.db.User;
import com.zenvarix.jdhf.sqlDao.UserDao;
import com.zenvarix.jdhf.url.HttpXQMan;
import com.zenvarix.jdhf.util.OnItemClickListener;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.greendao.query.QueryBuilder;

/**
 * 使用OkGo和Gson
 */
public class FragmentProfileNoEdit extends BaseFragment {
    private Toolbar toolbar;
    private TextView books_zuijin_shuxiang;
    private RecyclerView note_zuij_recycler, recyclerView;
    private ImageView books_zuijing_gengduo;
    /*我的书架适配器*/
    private FragmentNoteBookGKAdapter gkAdapter;
    /**
     * Holds the entries from the latest response, while dataBean collects the entries of every
     * response, because each success adds to it without clearing.
     */
    private List<HttpXQMan.RetuenBean.ListBean> mList;
    /**
     * Taken from the application's DaoSession when the fragment object is built, so the session
     * has to exist before this fragment is created.
     */
    private UserDao dao = MyApplication.getInstance().getDaoSession().getUserDao();
    private List<User> list = new ArrayList<>();
    /**
     * Built with no conditions, so its list() in init returns every User row.
     */
    private QueryBuilder<User> userQueryBuilder = dao.queryBuilder();
    private List<HttpXQMan.RetuenBean.ListBean> dataBean = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The cast needs the host to be an AppCompatActivity; the toolbar then becomes its action
        // bar with the profile title.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        toolbar.setTitle(R.string.title_profile);
        appCompatActivity.setSupportActionBar(toolbar);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_profile_noedit;
    }

    @Override
    public void initViews(View view) {
        toolbar = view.findViewById(R.id.profile_toolbar);
        books_zuijing_gengduo = view.findViewById(R.id.books_zuijing_gengduo);
        books_zuijin_shuxiang = view.findViewById(R.id.books_zuijin_shuxiang);
        note_zuij_recycler = view.findViewById(R.id.note_zuij_recycler);
    }

    @Override
    public void registerListener() {
        /*书架适配器点击事件跳转到详情页*/
        gkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(final int position) {
                User user = list.get(position);
                // Reloads every User row and replaces list, so the extras below come from the
                // table's current contents at the tapped position, not from the rows the adapter
                // was built with.
                list = dao.loadAll();
                // Packs the row's fields into a Bundle, which CartoonIntroduceTwoActivity reads by
                // these keys.
                Intent intent = new Intent(MyApplication.getContext(), CartoonIntroduceTwoActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("nameId", list.get(position).getNameId());
                bundle.putInt("collection_id", list.get(position).getId());
                bundle.putString("collection_title", list.get(position).getTitle());
                bundle.putString("collection_image", list.get(position).getImageView());
                bundle.putString("collection_time", list.get(position).getTimeName());
                bundle.putString("collection_author", list.get(position).getTimeName());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        OkGo.get("http://api.example/manhua/FLerji/77.txt").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // Removes newline and tab characters before parsing; replaceAll takes a regex, so
                // a body such as {\n\t"a":1} becomes {"a":1}.
                String strRsp = response.body().toString().replaceAll("\\n", "").replaceAll("\\t", "");
                HttpXQMan httpXQMan = gson.fromJson(strRsp, HttpXQMan.class);
                mList = httpXQMan.getRetuen().getList();
                // Appends rather than replaces, so each successful response adds its entries to
                // those already held.
                dataBean.addAll(mList);
                // Redraws the adapter that init created.
                gkAdapter.notifyDataSetChanged();

                Log.d("HomeUrl", strRsp);
            }
        });
    }

    @Override
    protected void init() {
        /*书架年表展示*/
        LinearLayoutManager note_zuij = new LinearLayoutManager(MyApplication.getContext());
        // Makes the shelf scroll sideways instead of down.
        note_zuij.setOrientation(LinearLayoutManager.HORIZONTAL);
        note_zuij_recycler.setLayoutManager(note_zuij);

        //查询所有数据
        list = userQueryBuilder.list();
        gkAdapter = new FragmentNoteBookGKAdapter(list, MyApplication.getContext());
        note_zuij_recycler.setAdapter(gkAdapter);
        // Adding the count to an empty string turns it into text; setText(int) would read the
        // number as a resource ID.
        books_zuijin_shuxiang.setText("" + list.size());
        gkAdapter.notifyDataSetChanged();
    }
}

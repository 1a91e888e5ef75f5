/*
 * Shows three horizontal shelves: downloaded comics from a remote JSON list, collected comics from
 * the UserCollection table, and recently viewed comics from the User table, each with its own
 * adapter. init builds the layouts and adapters and reads both tables through greenDAO. initData's
 * network callback appends to dataBean and notifies all three adapters, so init must have run
 * before the response arrives. A main-thread Handler reloads the collections once, a second after
 * init. Tapping a recent item opens a detail screen and passes that row's fields in a Bundle.
 */
package com.zenvarix.jdhf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.activity.CartoonIntroduceTwoActivity;
import com.zenvarix.jdhf.activity.CategoryActivity;
import com.zenvarix.jdhf.adapter.FragmentNoteBookGKAdapter;
import com.zenvarix.jdhf.adapter.FragmentNoteBookSCAdapter;
import com.zenvarix.jdhf.adapter.FragmentNoteBookXZBaseRecycler;
import com.zenvarix.jdhf.base.BaseFragment;
import com.zenvarix.jdhf.db.User;
import com.zenvarix.jdhf.db.UserCollection;
import com.zenvarix.jdhf.sqlDao.UserCollectionDao;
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

public class FragmentNotebook extends BaseFragment implements View.OnClickListener {
    private ImageView books_shoucang_gengduo;
    private RecyclerView note_shoucang_recycler;
    private TextView books_shoucang_shuxiang;
    private ImageView books_xiazai_gengduo;
    private RecyclerView note_xiazai_recycler;
    private ImageView books_zuijing_gengduo;
    private TextView books_zuijin_shuxiang;
    private RecyclerView note_zuij_recycler;
    private FragmentNoteBookXZBaseRecycler xzBaseRecycler;
    private FragmentNoteBookGKAdapter gkAdapter;
    private List<HttpXQMan.RetuenBean.ListBean> mList;
    private FragmentNoteBookSCAdapter scAdapter;
    /**
     * The DAO and query builder fields are set when the fragment object is constructed, so
     * MyApplication's instance and DAO session must already exist by then. The builders carry no
     * conditions, so list() returns every row.
     */
    private UserCollectionDao userCollectionDao = MyApplication.getInstance().getDaoSession().getUserCollectionDao();
    private List<UserCollection> userCollectionList = new ArrayList<>();
    private QueryBuilder<UserCollection> collectionQueryBuilder = userCollectionDao.queryBuilder();
    private UserDao dao = MyApplication.getInstance().getDaoSession().getUserDao();
    //从数据库里读取的所用数据
    private List<User> list = new ArrayList<>();
    private QueryBuilder<User> userQueryBuilder = dao.queryBuilder();
    /**
     * Backing list for the download shelf; the response callback only appends to it.
     */
    private List<HttpXQMan.RetuenBean.ListBean> dataBean = new ArrayList<>();

    @Override
    public int getLayoutID() {
        return R.layout.fragment_note_book;
    }

    @Override
    public void initViews(View view) {
        books_shoucang_gengduo = view.findViewById(R.id.books_shoucang_gengduo);
        note_shoucang_recycler = view.findViewById(R.id.note_shoucang_recycler);
        books_shoucang_shuxiang = view.findViewById(R.id.books_shoucang_shuxiang);
        books_xiazai_gengduo = view.findViewById(R.id.books_xiazai_gengduo);
        note_xiazai_recycler = view.findViewById(R.id.note_xiazai_recycler);
        books_zuijing_gengduo = view.findViewById(R.id.books_zuijing_gengduo);
        books_zuijin_shuxiang = view.findViewById(R.id.books_zuijin_shuxiang);
        note_zuij_recycler = view.findViewById(R.id.note_zuij_recycler);
    }

    @Override
    public void registerListener() {
        books_shoucang_gengduo.setOnClickListener(this);
        books_xiazai_gengduo.setOnClickListener(this);
        books_zuijing_gengduo.setOnClickListener(this);

    }

    @Override
    public void initData() {
        //对下载漫画的recyclerview的数据初始化
        OkGo.<String>get("http://comics.example/manhua/FLerji/77.txt").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                String strRsp = response.body().toString().replaceAll("\\n", "").replaceAll("\\t", "");
                HttpXQMan httpXQMan = gson.fromJson(strRsp, HttpXQMan.class);
                mList = httpXQMan.getRetuen().getList();
                // Parsed rows are appended to dataBean and all three adapters are redrawn; the raw
                // body is logged under the tag HomeUrl.
                dataBean.addAll(mList);
                xzBaseRecycler.notifyDataSetChanged();
                gkAdapter.notifyDataSetChanged();
                scAdapter.notifyDataSetChanged();
                Log.d("HomeUrl", strRsp);
            }
        });
    }

    @Override
    protected void init() {
        LinearLayoutManager note_xiazai = new LinearLayoutManager(MyApplication.getContext());
        note_xiazai.setOrientation(LinearLayoutManager.HORIZONTAL);
        note_xiazai_recycler.setLayoutManager(note_xiazai);
        // xzBaseRecycler is created here and notified from the initData callback, which would fail
        // on a null adapter if the response came back first.
        xzBaseRecycler = new FragmentNoteBookXZBaseRecycler(R.layout.item_note_xiazai_recycler, dataBean);
        note_xiazai_recycler.setAdapter(xzBaseRecycler);
        xzBaseRecycler.notifyDataSetChanged();

        //对收藏recylerview控件的初始化
        LinearLayoutManager note_shoucang = new LinearLayoutManager(MyApplication.getContext());
        note_shoucang.setOrientation(LinearLayoutManager.HORIZONTAL);
        note_shoucang_recycler.setLayoutManager(note_shoucang);
        // Reads every collection row on the calling thread. The count shown beside the shelf is
        // taken from this first read only.
        userCollectionList = collectionQueryBuilder.list();
        // handleMessage uses scAdapter, which is created on the next line; the 1000 ms delay gives
        // the rest of init time to finish.
        handler.sendEmptyMessageDelayed(1111, 1000);
        scAdapter = new FragmentNoteBookSCAdapter(MyApplication.getContext(), userCollectionList);
        note_shoucang_recycler.setAdapter(scAdapter);
        books_shoucang_shuxiang.setText(userCollectionList.size() + "");
        scAdapter.notifyDataSetChanged();


        //对最近控件的初始化
        LinearLayoutManager note_zuij = new LinearLayoutManager(MyApplication.getContext());
        note_zuij.setOrientation(LinearLayoutManager.HORIZONTAL);
        note_zuij_recycler.setLayoutManager(note_zuij);
        list = userQueryBuilder.list();
        gkAdapter = new FragmentNoteBookGKAdapter(list, MyApplication.getContext());
        note_zuij_recycler.setAdapter(gkAdapter);
        books_zuijin_shuxiang.setText(list.size() + "");
        // position indexes list, which holds the User rows read just above; the row's id and text
        // fields travel in the Bundle under the nameId and collection_ keys.
        gkAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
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
        gkAdapter.notifyDataSetChanged();

    }

    /**
     * All three "more" icons share this listener and v is not checked, so each of them opens the
     * category screen.
     */
    @Override
    public void onClick(View v) {
        //点击更多漫画，跳转页面的点击事件
        Intent intent = new Intent(MyApplication.getContext(), CategoryActivity.class);
        startActivity(intent);
    }

    /**
     * Created when the fragment is constructed but bound to the main looper, so handleMessage runs
     * on the UI thread; only what == 1111 is acted on.
     */
    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1111) {
                // Refills userCollectionList in place from loadAll, which returns every row just
                // like the unconditioned query builder, instead of reassigning the field.
                userCollectionList.clear();
                userCollectionList.addAll(userCollectionDao.loadAll());
                scAdapter.notifyDataSetChanged();
            }
        }
    };
}

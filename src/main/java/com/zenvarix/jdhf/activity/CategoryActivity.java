/*
 * Shows a vertical list of comics loaded once from a remote text resource, and opens an
 * introduction screen for the tapped entry. onCreate builds the views and adapter, attaches the
 * click listener and installs the toolbar, then starts the asynchronous download. When the
 * download returns, the parsed entries are appended to the list the adapter already holds and the
 * adapter is refreshed. Clicks read from that same list, so the position the adapter reports
 * indexes it directly.
 */
package com.zenvarix.jdhf.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.adapter.FragmentCategoryPopularBaseAdapter;
import com.zenvarix.jdhf.url.HttpXQMan;
import com.zenvarix.jdhf.util.ThemeUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

import java.util.ArrayList;
import java.util.List;

public class CategoryActivity extends AppCompatActivity {
    /**
     * Backing list shared with the adapter; it starts empty, so the screen shows no rows until the
     * download succeeds.
     */
    private ArrayList<HttpXQMan.RetuenBean.ListBean> comicList = new ArrayList<>();
    private Toolbar toolbar;

    private RecyclerView recyclerView;
    private FragmentCategoryPopularBaseAdapter baseAdapter;

    /**
     * Holds the entries from the most recent parse; they reach the screen only by being copied
     * into comicList.
     */
    private List<HttpXQMan.RetuenBean.ListBean> mlist;

    private ViewPager viewPager;
    private SmartTabLayout smartTabLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The theme is set before setContentView inflates the layout, so the views are created
        // with it.
        ThemeUtil.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_category);

        // initViews must run first: registerListener attaches to baseAdapter, and
        // setSupportActionBar needs toolbar, and both are assigned there.
        initViews();
        registerListener();
        //使用toolbar作为actionbar，并显示返回按钮
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        initData();
    }

    private void initViews() {
        toolbar = findViewById(R.id.cate_toolbar);
        recyclerView = findViewById(R.id.popular_recycler);

        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApplication.getContext());
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is given comicList itself, so later loads must add to this same list and then
        // notify. Replacing the list would leave the adapter showing the old one.
        baseAdapter = new FragmentCategoryPopularBaseAdapter(R.layout.item_fragment_category_popular, comicList);
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.notifyDataSetChanged();
    }
    private void registerListener() {
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyApplication.getContext(), CartoonIntroduceActivity.class);
                Bundle bundle = new Bundle();
                // The comic id is passed twice, as a String extra named "id" and as an int
                // "collection_id" in the bundle, which putExtras merges into the same intent
                // extras.
                intent.putExtra("id", String.valueOf(comicList.get(position).getId()));

                bundle.putInt("collection_id", comicList.get(position).getId());
                bundle.putString("collection_title", comicList.get(position).getTitle());
                bundle.putString("collection_image", comicList.get(position).getImageview());
                bundle.putString("collection_time", comicList.get(position).getRefreshTimeStr());
                bundle.putString("collection_author", comicList.get(position).getAuthor());
                bundle.putInt("collection_click", comicList.get(position).getClick());
                intent.putExtras(bundle);
                Log.d("bundle", bundle.toString());
                startActivity(intent);
            }
        });
    }
    private void initData() {
        OkGo.get("http://comics.example/manhua/FLerji/77.txt").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                Gson gson = new Gson();
                // Newline and tab characters are stripped from the body before parsing, so Gson
                // receives the JSON on a single line.
                String strRsp = response.body().toString().replaceAll("\\n", "").replaceAll("\\t", "");
                HttpXQMan httpXQMan = gson.fromJson(strRsp, HttpXQMan.class);
                mlist = httpXQMan.getRetuen().getList();
                // Entries are appended rather than the list being reassigned, which keeps the
                // adapter's reference; a second successful load would add its entries after the
                // first set.
                comicList.addAll(mlist);
                baseAdapter.notifyDataSetChanged();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow finishes the activity and reports the item handled; any other item falls
        // through to the default handling.
        boolean isOK = true;
        switch (item.getItemId()) {
            case android.R.id.home:
                //点击回退之后关闭当前界面从而回到前一个界面
                finish();
                break;
            default:
                isOK = super.onOptionsItemSelected(item);
        }
        return isOK;

    }
}

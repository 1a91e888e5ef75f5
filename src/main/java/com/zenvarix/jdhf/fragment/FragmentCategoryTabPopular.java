/*
 * Popularity list page, loaded from the same endpoint as the knight page and shown in one vertical
 * column. It builds its adapter in init, which the base class calls before initData and
 * registerListener, so the adapter exists when registerListener attaches the click handler. A tap
 * opens CartoonIntroduceActivity with the comic's id plus its title, cover, refresh time, author
 * and click count.
 */
package com.zenvarix.jdhf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.activity.CartoonIntroduceActivity;
import com.zenvarix.jdhf.adapter.FragmentCategoryPopularBaseAdapter;
import com.zenvarix.jdhf.base.BaseFragment;
import com.zenvarix.jdhf.url.HttpXQMan;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

/**
 * 人气榜
 */

public class FragmentCategoryTabPopular extends BaseFragment {

    private RecyclerView recyclerView;
    private List<HttpXQMan.RetuenBean.ListBean> mlist;
    private ArrayList<HttpXQMan.RetuenBean.ListBean> comicList = new ArrayList<>();
    private FragmentCategoryPopularBaseAdapter baseAdapter;
    private String tempu;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_category_popular;
    }

    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.popular_recycler);
    }

    @Override
    public void registerListener() {
        // Depends on init having created baseAdapter; if adapter creation moved to a later hook,
        // this call would throw.
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyApplication.getContext(), CartoonIntroduceActivity.class);
                Bundle bundle = new Bundle();
                // The id is sent twice: as the string extra id and as the int collection_id in the
                // bundle. For example, id 42 gives "42" and 42.
                intent.putExtra("id", String.valueOf(comicList.get(position).getId()));
                bundle.putInt("collection_id", comicList.get(position).getId());
                bundle.putString("collection_title", comicList.get(position).getTitle());
                bundle.putString("collection_image", comicList.get(position).getImageview());
                bundle.putString("collection_time", comicList.get(position).getRefreshTimeStr());
                bundle.putString("collection_author", comicList.get(position).getAuthor());
                bundle.putInt("collection_click", comicList.get(position).getClick());
                // putExtras copies the bundle's entries into the intent's extras alongside id.
                intent.putExtras(bundle);
                Log.d("bundle",bundle.toString());

                startActivity(intent);
            }
        });

    }

    @Override
    public void initData() {
        OkGo.get("http://cartoon-api.example/manhua/FLerji/77.txt")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        Gson gson = new Gson();
                        // Line feeds and tabs are stripped before Gson parses the body into
                        // HttpXQMan.
                        String strRsp = response.body().toString();
                        strRsp = strRsp.replaceAll("\\n", "");
                        strRsp = strRsp.replaceAll("\\t", "");
                        HttpXQMan httpXQMan = gson.fromJson(strRsp, HttpXQMan.class);
                        mlist = httpXQMan.getRetuen().getList();
                        // Appended to the list shared with baseAdapter; only success is handled,
                        // so on failure the list keeps its earlier contents.
                        comicList.addAll(mlist);
                        baseAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    protected void init() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApplication.getContext());
        recyclerView.setLayoutManager(layoutManager);
        // The adapter is given comicList itself, so items appended later in the request callback
        // show up after a notify.
        baseAdapter = new FragmentCategoryPopularBaseAdapter(R.layout.item_fragment_category_popular, comicList);
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.notifyDataSetChanged();
    }

}

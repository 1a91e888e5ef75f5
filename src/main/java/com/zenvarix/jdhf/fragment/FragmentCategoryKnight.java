/*
 * Category page that lists comics in one vertical column, filled by a single GET request.
 * registerListener creates the adapter over comicList. initData's success callback strips line
 * feeds and tabs, parses the body with Gson and appends the items to that same list. Tapping a row
 * opens FrancoActivity for that comic.
 */
package com.zenvarix.jdhf.fragment;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.activity.FrancoActivity;
import com.zenvarix.jdhf.adapter.FragmentCategoryKnightBaseAdapter;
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
 * 骑士
 */

public class FragmentCategoryKnight extends BaseFragment {

    private RecyclerView recyclerView;
    private List<HttpXQMan.RetuenBean.ListBean> mlist;
    private ArrayList<HttpXQMan.RetuenBean.ListBean> comicList = new ArrayList<>();
    private FragmentCategoryKnightBaseAdapter adapter;
    private String tempu;

    @Override
    public int getLayoutID() {
        return R.layout.fragment_category_knight;
    }

    @Override
    public void initViews(View view) {
        recyclerView = view.findViewById(R.id.knight_recycler);
    }

    @Override
    protected void init() {

    }

    @Override
    public void registerListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApplication.getContext());
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setNestedScrollingEnabled(false);//禁用滑动事件
        // comicList is shared with the adapter; initData appends into it and only notifies.
        adapter = new FragmentCategoryKnightBaseAdapter(R.layout.item_fragment_category_popular, comicList);
        recyclerView.setAdapter(adapter);
        // Refreshes right after binding; the items themselves arrive later through initData's
        // callback.
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyApplication.getContext(), FrancoActivity.class);
                // The comic id is sent as a string extra named id, so id 305 becomes "305".
                // Position indexes comicList, the same list the adapter displays.
                intent.putExtra("id", String.valueOf(comicList.get(position).getId()));
                startActivity(intent);
                Log.d("HomeUrl", "");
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
                        String strRsp = response.body().toString();
                        // Line feeds and tabs are removed before Gson maps the text onto
                        // HttpXQMan.
                        strRsp = strRsp.replaceAll("\\n", "");
                        strRsp = strRsp.replaceAll("\\t", "");
                        HttpXQMan httpXQMan = gson.fromJson(strRsp, HttpXQMan.class);
                        mlist = httpXQMan.getRetuen().getList();
                        // Appended to the list the adapter holds, so a notify is enough to show
                        // the rows; only success is handled, so a failed request leaves the list
                        // unchanged.
                        comicList.addAll(mlist);
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}

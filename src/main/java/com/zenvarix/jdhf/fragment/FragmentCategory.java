/*
 * Category tab that shows a three-column grid of categories and, while the search box is open, a
 * five-column grid of keywords. Both grids are bound to field lists that start empty. initData
 * fires two independent GET requests whose success callbacks parse the body with Gson, append the
 * items to those lists and notify the adapters. Because the base class runs initData before
 * registerListener, the callbacks depend on the adapters already existing when a response arrives.
 * An item click opens an activity chosen by its position.
 */
package com.zenvarix.jdhf.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.inputmethod.EditorInfo;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.activity.CategoryActivity;
import com.zenvarix.jdhf.activity.VideoActivity;
import com.zenvarix.jdhf.adapter.FragmentBaseCategoryAdapter;
import com.zenvarix.jdhf.adapter.FragmentCategoryCruxRecyclerAdapter;
import com.zenvarix.jdhf.base.BaseFragment;
import com.zenvarix.jdhf.url.CategoryGjcUrl;
import com.zenvarix.jdhf.url.CategoryUrl;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class FragmentCategory extends BaseFragment {

    private Toolbar toolbar;
    private RecyclerView recyclerView_category, crux_recycler;
    private SearchView searchView;
    private FragmentBaseCategoryAdapter adapter;
    private FragmentCategoryCruxRecyclerAdapter crux_adapter;
    /**
     * Backing list shared by reference with the category adapter; clicks read from it at the same
     * position the adapter shows.
     */
    private ArrayList<CategoryUrl.RetuenBean.ListBean> list = new ArrayList<>();
    private List<CategoryUrl.RetuenBean.ListBean> dataBean;
    private List<CategoryGjcUrl.CurxBean.ListBean> gjcBean;
    /**
     * Backing list of the keyword adapter, filled by the second request.
     */
    private List<CategoryGjcUrl.CurxBean.ListBean> listgjc = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView in the fragment lifecycle, so initViews has already found
        // toolbar; the host activity must be an AppCompatActivity or the cast throws.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        toolbar.setTitle(R.string.title_category);
        appCompatActivity.setSupportActionBar(toolbar);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_category;
    }

    @Override
    public void initViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView_category = view.findViewById(R.id.recyclerView_category);
        crux_recycler = view.findViewById(R.id.crux_recycler);
        searchView = view.findViewById(R.id.searchView);
    }

    @Override
    protected void init() {
    }

    @Override
    public void registerListener() {
        searchView.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        recyclerView_category.setNestedScrollingEnabled(false);//禁用滑动事件
        GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.getContext(), 3);
        recyclerView_category.setLayoutManager(layoutManager);
        adapter = new FragmentBaseCategoryAdapter(R.layout.item_fragment_category_recycler, list);
        recyclerView_category.setAdapter(adapter);

        // Five columns laid out vertically, so keywords flow in staggered rows of five.
        crux_recycler.setLayoutManager(new StaggeredGridLayoutManager(5, LinearLayoutManager.VERTICAL));
        crux_adapter = new FragmentCategoryCruxRecyclerAdapter(R.layout.item_category_crux_recycler, listgjc);
        crux_recycler.setAdapter(crux_adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Position 1 opens VideoActivity with no extras. Every other position opens
                // CategoryActivity with the item id as a string extra named bookId; for example,
                // position 0 whose item id is 12 sends "12".
                switch (position) {
                    case 1:
                        Intent intent = new Intent(MyApplication.getContext(), VideoActivity.class);
                        startActivity(intent);
                        break;
                    default:
                        Intent intent1 = new Intent(MyApplication.getContext(), CategoryActivity.class);
                        intent1.putExtra("bookId", String.valueOf(list.get(position).getId()));
                        startActivity(intent1);
                        break;
                }
            }
        });
        searchView.setOnSearchClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyword grid is shown only while the search view is expanded.
                crux_recycler.setVisibility(View.VISIBLE);
            }
        });
        searchView.setOnCloseListener(new SearchView.OnCloseListener() {
            @Override
            public boolean onClose() {
                crux_recycler.setVisibility(View.GONE);
                // Returning false lets SearchView run its own default close handling after the
                // grid is hidden.
                return false;
            }
        });
    }

    @Override
    public void initData() {
        OkGo.get("http://cartoon-api.example/manhua/FLyiji/biaoqian.txt")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Line feed and tab characters are removed from the body before it is
                        // handed to Gson.
                        String strRsp = response.body().toString();
                        strRsp = strRsp.replaceAll("\\n", "");
                        strRsp = strRsp.replaceAll("\\t", "");
                        Gson gson = new Gson();
                        CategoryUrl home = gson.fromJson(strRsp, CategoryUrl.class);
                        dataBean = home.getRetuen().getList();
                        // Items are appended to whatever the list already holds, and only
                        // onSuccess is handled, so a failed request leaves the grid as it was.
                        list.addAll(dataBean);
                        adapter.notifyDataSetChanged();
                    }
                });
        OkGo.get("http://cartoon-api.example/manhua/FLyiji/guanjianci.txt")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String strRsp = response.body().toString();
                        strRsp = strRsp.replaceAll("\\n", "");
                        strRsp = strRsp.replaceAll("\\t", "");
                        Gson gson = new Gson();
                        // Same cleanup and parsing as the category request, mapped onto the
                        // keyword model instead.
                        CategoryGjcUrl gjcUrl = gson.fromJson(strRsp, CategoryGjcUrl.class);
                        gjcBean = gjcUrl.getCurx().getList();
                        listgjc.addAll(gjcBean);
                        crux_adapter.notifyDataSetChanged();

                    }
                });
    }


}

/*
 * Shows a home screen with an image carousel above a vertical list of announcements. Both are
 * filled from remote JSON text files that are fetched with OkGo and parsed by Gson.
 * registerListener builds the list adapter over the list field and wires pull-to-refresh,
 * load-more and item clicks; initData's response appends to that same list, and init's response
 * fills matching image and title lists before starting the banner. The response callbacks use
 * adapter and banner, so initViews and registerListener must have run before either response
 * arrives. onStart and onStop start and stop the banner's auto-play.
 */
package com.zenvarix.jdhf.fragment;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.adapter.FragmentHomeBaseAdapter;
import com.zenvarix.jdhf.base.BaseFragment;
import com.zenvarix.jdhf.dialog.CustomDialog;
import com.zenvarix.jdhf.url.HomeUrl;
import com.zenvarix.jdhf.url.HomeViewPageUrl;
import com.zenvarix.jdhf.util.DownLoadFileUtils;
import com.zenvarix.jdhf.util.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.footer.BallPulseFooter;
import com.scwang.smartrefresh.layout.header.BezierRadarHeader;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

public class FragmentHome extends BaseFragment {
    private Toolbar toolbar;
    private FragmentHomeBaseAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private ViewPager loop_viewpage;
    private CircleIndicator circleIndicator;
    private CustomDialog dialog;
    private TextView dialogTextview, dialog_text_true;
    //请求权限
    private static final int REQUEST_PERMISSION_STORAGE = 1;
    /**
     * Backing list handed to the adapter when it is built. initData and the refresh listener
     * change it in place and never reassign it, so the reference given to the adapter stays the
     * one being changed.
     */
    private ArrayList<HomeUrl.RetuenBean.ListBean> list = new ArrayList<>();
    private ArrayList<HomeViewPageUrl.ReturnBean.ListBean> listBean = new ArrayList<>();
    private Context context;
    /**
     * Last parsed announcement list from initData. It stays null until the first response arrives,
     * and pull-to-refresh rebuilds list from it without fetching again.
     */
    private List<HomeUrl.RetuenBean.ListBean> dataBean;
    private List<HomeViewPageUrl.ReturnBean.ListBean> homeUrl;
    private Banner banner;
    private String image;
    private String title;
    /**
     * Banner image URLs and titles are appended in pairs, so index i in each list comes from the
     * same carousel item.
     */
    private List<String> listImage = new ArrayList<>();
    private List<String> listTitle = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // toolbar was bound in initViews, so this relies on the views existing before the activity
        // is created; the cast throws ClassCastException if the host is not an AppCompatActivity.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        toolbar.setTitle(R.string.title_home);
        appCompatActivity.setSupportActionBar(toolbar);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_home;
    }

    @Override
    public void initViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recycler_view_home);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        banner = view.findViewById(R.id.banner);
    }

    @Override
    public void registerListener() {
        // canScrollVertically is forced to true so the list still scrolls on its own, even though
        // nested scrolling is switched off on the RecyclerView below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(MyApplication.getContext(), LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                //重写该方法，允许Recyclerview上下滑动
                return true;
            }
        };
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(layoutManager);
        // adapter is created here and used later by the initData callback and the refresh
        // listeners, so this method must run before any of them.
        adapter = new FragmentHomeBaseAdapter(R.layout.item_fragment_home_recyclerview, list);
        recyclerView.setAdapter(adapter);
        refreshLayout.setRefreshFooter(new BallPulseFooter(MyApplication.getContext()).setSpinnerStyle(SpinnerStyle.Scale));//设置 Footer 为 球脉冲
        refreshLayout.setRefreshHeader(new BezierRadarHeader(MyApplication.getContext()).setEnableHorizontalDrag(true));//设置 Header 为 贝塞尔雷达 样式
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing and then re-adding dataBean resets the rows to the last fetched
                // snapshot rather than fetching again; before the first response, dataBean is null
                // and the list just ends up empty.
                list.clear();
                if (dataBean != null) {
                    list.addAll(dataBean);
                }
                //是否允许下拉刷新
                refreshLayout.setEnableRefresh(true);
                adapter.notifyDataSetChanged();
                //刷新后才会显示 已为您刷新加载完成
                refreshLayout.finishRefresh();

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                //是否允许加载更多
                refreshlayout.setEnableLoadMore(true);
                // Nothing is appended here, so load-more only redraws the current rows and closes
                // the footer animation.
                adapter.notifyDataSetChanged();
                refreshLayout.finishLoadMore();

            }
        });
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked position is never read, so every row opens the same dialog; a new
                // dialog is built on each click, and its two text views are looked up after
                // show().
                dialog = new CustomDialog(getContext(), R.style.dialog_custom);
                dialog.show();
                dialogTextview = dialog.findViewById(R.id.dialog_xiazai_dizhi);
                dialog_text_true = dialog.findViewById(R.id.text_true);
                dialogTextview.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                        String ggxz = "http://comics.example/manhua/SY/BYBAIBAO.apk";
                        // The target folder comes from customLocalStoragePath with the subfolder
                        // name apk, and the same URL string is passed both as the source and as
                        // the last argument.
                        String localPath = DownLoadFileUtils.customLocalStoragePath("apk");
                        DownLoadFileUtils.downloadFile(getActivity(), ggxz, localPath, "BYBAIBAO",ggxz);
                    }
                });
                dialog_text_true.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        });

    }

    @Override
    public void initData() {
        //初始化数据
        OkGo.<String>get("http://comics.example/manhua/SY/gonggao.txt").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                // The regexes remove every newline and tab before Gson parses the body; for
                // example, a body split over several tab-indented lines becomes one unindented
                // line.
                String strRsp = response.body().toString().replaceAll("\\n", "").replaceAll("\\t", "");
                Gson gson = new Gson();
                HomeUrl home = gson.fromJson(strRsp, HomeUrl.class);
                dataBean = home.getRetuen().getList();
                // Appends rather than replaces, so a second call of initData would add a duplicate
                // copy of every row.
                list.addAll(dataBean);
                adapter.notifyDataSetChanged();

            }
        });

    }

    //初始化轮播图数据
    @Override
    protected void init() {
        OkGo.<String>get("http://comics.example/manhua/SY/viewpage.txt").execute(new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {
                if (response != null) {
                    String strRsp = response.body().toString().replaceAll("\\n", "").replaceAll("\\t", "");
                    Gson gson = new Gson();
                    HomeViewPageUrl url = gson.fromJson(strRsp, HomeViewPageUrl.class);
                    homeUrl = url.getReturn().getList();
                    // Each item's image and title are pushed together; for example, three items
                    // give listImage and listTitle three entries each, in the same order. image
                    // and title are only scratch fields that end up holding the last item read.
                    listBean.addAll(homeUrl);
                    for (int i = 0; i < listBean.size(); i++) {
                        image = listBean.get(i).getImageview();
                        title = listBean.get(i).getTitle();
                        listImage.add(image);
                        listTitle.add(title);
                    }
                    //设置banner样式
                    banner.setBannerStyle(5);
                    //设置图片加载器
                    banner.setImageLoader(new GlideImageLoader());
                    //设置图片集合
                    banner.setImages(listImage);
                    //设置banner动画效果
                    banner.setBannerAnimation(Transformer.DepthPage);
                    //设置标题集合（当banner样式有显示title时）
                    banner.setBannerTitles(listTitle);
                    //设置自动轮播，默认为true
                    banner.isAutoPlay(true);
                    //设置轮播时间
                    banner.setDelayTime(3000);
                    //设置指示器位置（当banner模式中有指示器时）
                    banner.setIndicatorGravity(7);
                    //banner设置方法全部调用完毕时最后调用
                    banner.start();
                }
            }
        });

    }

    protected void checkSDCardPermission() {
        // Asks for storage write permission only when it is not already granted; the answer is
        // tagged with REQUEST_PERMISSION_STORAGE.
        if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_PERMISSION_STORAGE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage request code is handled. An empty grantResults array, which means the
        // request was interrupted, falls into the denial toast just like a refusal does.
        if (requestCode == REQUEST_PERMISSION_STORAGE) {
            if ((grantResults.length > 0)
                    && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {

            } else {
                Toast.makeText(MyApplication.getContext(), "权限被禁止，无法下载文件！", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onStart() {
        //开始轮播
        super.onStart();
        // Auto-play follows the visible lifecycle: it starts here and stops in onStop, so the
        // carousel does not keep cycling while the fragment is hidden.
        banner.startAutoPlay();

    }

    @Override
    public void onStop() {
        //结束轮播
        super.onStop();
        banner.stopAutoPlay();
    }
}

/*
 * Game tab that shows a two-column grid of entries, loaded from one GET request, under a toolbar
 * set as the host activity's action bar. registerListener creates the adapter over listBeans.
 * initData's success callback strips line feeds and tabs, parses the body with Gson and appends
 * the entries. A tap on any entry ignores which item was tapped; it requests storage permission
 * and starts a video through LamVideo, whose listener reports a failure with a toast.
 */
package com.zenvarix.jdhf.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.adapter.FragmentGameBaseAdapter;
import com.zenvarix.jdhf.base.BaseFragment;
import com.zenvarix.jdhf.url.GameUrl;
import com.zenvarix.jdhf.util.PermissionUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lam.listener.OnPlayListenner;
import com.lam.video.LamVideo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

public class FragmentGame extends BaseFragment {

    private RecyclerView recyclerView;
    private FragmentGameBaseAdapter adapter;
    private Toolbar toolbar;
    private List<GameUrl.ReturnBean.ListBean> list;
    private List<GameUrl.ReturnBean.ListBean> listBeans = new ArrayList<>();

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // Runs after onCreateView, so toolbar is already set; the host activity must be an
        // AppCompatActivity for the cast to hold.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        toolbar.setTitle(R.string.title_game_list);
        appCompatActivity.setSupportActionBar(toolbar);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_game;
    }

    @Override
    public void initViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        recyclerView = view.findViewById(R.id.recyclerView_game);
    }

    @Override
    protected void init() {

    }

    @Override
    public void registerListener() {
        GridLayoutManager layoutManager = new GridLayoutManager(MyApplication.getContext(), 2);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new FragmentGameBaseAdapter(R.layout.item_fragment_game_recyclerview, listBeans);
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Storage permission is requested on every tap, before any playback starts.
                PermissionUtils.verifyStoragePermissions(getActivity());
                // Debug mode is switched off before the playability check and the start of the
                // video.
                LamVideo.setDebugModel(false);
                LamVideo.isCanPlay();
                // In the listener, a finished play does nothing, a failure logs and shows a long
                // toast, and the download and detail-close events are only logged.
                LamVideo.playStimulateVideo(false, new OnPlayListenner() {
                    @Override
                    public void onPlayFinish() {

                    }

                    @Override
                    public void onPlayFail(String s) {
                        Log.d("Cartoon", "---------onPlayFail");
                        Toast.makeText(getActivity(), "對不起。沒有廣告", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onDownloadAction() {
                        Log.d("Cartoon", "---------onDownloadAction");
                    }

                    @Override
                    public void onVideoDetailClose() {
                        Log.d("Cartoon", "---------onVideoDetailClose");
                    }
                });
            }
        });
    }

    @Override
    public void initData() {
        OkGo.get("http://cartoon-api.example/manhua/YX/youxi.txt")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String strRsp = response.body().toString();
                        // Line feeds and tabs are removed before Gson maps the text onto GameUrl.
                        strRsp = strRsp.replaceAll("\\n", "");
                        strRsp = strRsp.replaceAll("\\t", "");
                        Gson gson = new Gson();
                        GameUrl game = gson.fromJson(strRsp, GameUrl.class);
                        list = game.getReturn().getList();
                        // Appended to the list the adapter was built on; only onSuccess is
                        // handled, so a failed request leaves the grid unchanged.
                        listBeans.addAll(list);
                        adapter.notifyDataSetChanged();
                    }
                });
    }

}

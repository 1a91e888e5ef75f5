package com.zenvarix.jdhf.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.adapter.FrancoBaseAdapter;
import com.zenvarix.jdhf.url.HttpDetailsUrl;
import com.zenvarix.jdhf.util.ThemeUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

/**
 * The episodes of the comic whose id comes as the extra "id".
 */
public class FrancoActivity extends AppCompatActivity {

    private ArrayList<HttpDetailsUrl.ReturnBean.ListBean> dataBean = new ArrayList<>();
    private FrancoBaseAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtil.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_franco);

        RecyclerView recyclerView = findViewById(R.id.franco_recycler);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new FrancoBaseAdapter(R.layout.item_introduce_recycler, dataBean);
        recyclerView.setAdapter(adapter);

        OkGo.<String>get("http://comics.example/manhua/FLerji/erjixiangqing/json/" + getIntent().getStringExtra("id") + ".txt")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        HttpDetailsUrl details = new Gson().fromJson(response.body(), HttpDetailsUrl.class);
                        dataBean.addAll(details.getReturn().getList());
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}

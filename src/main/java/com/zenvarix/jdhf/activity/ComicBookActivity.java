/*
 * Shows one comic chapter as a scrolling column or row of page images, and lets the volume keys
 * step through the pages. onCreate first reads the chapter details from the intent extras and
 * inserts a history row into the database. It then builds the list in the direction stored under
 * "scroll", fixes the screen orientation from "tran" and fills the page address list. A scroll
 * listener keeps page set to the first visible item, and onKeyDown moves one page from there when
 * the "setting_tb" preference is on. onStop records the chapter as viewed in the "GK_id"
 * preferences.
 */
package com.zenvarix.jdhf.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.adapter.ComicBooksRecyclerAdapter;
import com.zenvarix.jdhf.db.User;
import com.zenvarix.jdhf.url.HttpDetailsUrl;
import com.zenvarix.jdhf.util.ThemeUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ComicBookActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ComicBooksRecyclerAdapter adapter;
    private List<HttpDetailsUrl.ReturnBean.ListBean> listBeans = new ArrayList<>();
    private ImageView comic_image_view;
    private TextView comic_text;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    /**
     * Chapter number from the "id" extra; together with nameId it forms both the image path and
     * the viewed-chapter key.
     */
    private int intid;
    private String id,title,author,time,image,nameId;
    private String value;
    private Set<String> set = new HashSet<>();
    private boolean isFlag = true;
    private User user;
    private Intent intent;
    private String pageName;
    private SharedPreferences pag_sp;
    private SharedPreferences.Editor pag_editor;
    private boolean isPag;
    private boolean isTran;
    /**
     * Page image addresses. The adapter is given this list before initData fills it, so the
     * entries are added in place.
     */
    private List<String> list = new ArrayList<>();
    private int number;
    private int scroll;
    private int scroll_isFlag;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtil.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comic_book);

        //获取intent传过来的值
        readExtras();
        init();
        tran();
        initData();
        Log.d("Comix","ComicBook");
    }

    private void readExtras() {
        Bundle bundles = this.getIntent().getExtras();
        intid = bundles.getInt("id");
        // id and nameId both come from the "nameId" extra; id is the value handed to the database
        // row.
        id = bundles.getString("nameId");
        nameId = bundles.getString("nameId");
        title = bundles.getString("title");
        time = bundles.getString("time");
        image = bundles.getString("image");
        author = bundles.getString("author");
        number = bundles.getInt("number");
        Log.d("addDB",time+"---------"+title+"------------"+image+"----------" + intid + "----------------" + nameId);
        // Runs on every creation of the screen, so each opening inserts another row; the first
        // User argument is null here, whereas delete passes an explicit key.
        addDb();
    }

    private void init() {
        recyclerView = findViewById(R.id.comic_recycler);
        comic_text = findViewById(R.id.comic_text);

        pag_sp = getSharedPreferences("Setting_pag",MODE_PRIVATE);
        // The fallback is the field scroll, still 0 at this point, so a missing preference gives
        // the vertical layout; a stored 1 gives the horizontal one.
        scroll_isFlag = pag_sp.getInt("scroll",scroll);

        if ( scroll_isFlag== 0){

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new ComicBooksRecyclerAdapter(list,this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else if (scroll_isFlag ==1){

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new ComicBooksRecyclerAdapter(list,this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                int firstItemPosition = 0;
                if (layoutManager instanceof LinearLayoutManager){
                    LinearLayoutManager linearManager = (LinearLayoutManager) layoutManager;
                    //获取第一个可见的itemPosition
                    firstItemPosition = linearManager.findFirstVisibleItemPosition();
                    linearManager.findLastVisibleItemPosition();

                    // Stores the first visible position so the volume keys continue from what is
                    // on screen. When nothing is visible this is -1, and volume-up clamps it back
                    // to 0.
                    page = firstItemPosition;

                    Log.e("滑动","onScrollStateChanged: "+firstItemPosition);

                }
            }
        });
        comic_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ComicBookActivity.this, CommentActivity.class));
            }
        });
    }
    //判断横竖屏
    private void tran() {
        pag_sp = getSharedPreferences("Setting_pag",MODE_PRIVATE);
        // Defaults to true, so without a stored choice the screen is held in portrait.
        isTran = pag_sp.getBoolean("tran",true);
        if (isTran){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
    }
    private void initData() {
        // Builds 19 addresses for pages 1 to 19, zero-padded to three digits: i = 7 gives "007"
        // and i = 12 gives "012". Because i stops below 20, the i < 25 test is true whenever it is
        // reached.
        for (int i = 1; i < 20; i++) {
            if (i < 10) {
                pageName = "00" + i;
                list.add("http://comics.example/manhua/FLerji/erjixiangqing/" + nameId + "/" + intid + "/" + pageName + ".jpg");
            } else if (i < 25) {
                pageName = "0" + i;
                list.add("http://comics.example/manhua/FLerji/erjixiangqing/" + nameId + "/" + intid + "/" + pageName + ".jpg");
            }
        }
    }
    @Override
    protected void onStop() {
        sharedPreferences = getSharedPreferences("GK_id", MODE_PRIVATE);
        editor = sharedPreferences.edit();
        // The key joins "id", nameId and intid. For example, nameId "abc" with intid 5 gives the
        // key "idabc5", which stores 5.
        editor.putInt("id"+nameId+intid,intid);
        editor.commit();
        super.onStop();
    }
    private void addDb() {
        user = new User(null,intid,id,title,image,time);
        MyApplication.getInstance().getNewSession().getUserDao().insert(user);
    }
    /**
     * Deletes the row whose key is i, building the rest of the row from the current chapter's
     * fields.
     */
    public void delete(long i){
        user = new User(i,intid,id,title,image,time);
        MyApplication.getInstance().getNewSession().getUserDao().delete(user);
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
    private boolean setting_tb_isFlag;
    private SharedPreferences setting_tb_sp;
    private SharedPreferences.Editor setting_tb_editor;
    private int page = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        setting_tb_sp = getSharedPreferences("Setting_pag",MODE_PRIVATE);
        setting_tb_editor = setting_tb_sp.edit();
        // Volume-key paging stays off unless "setting_tb" is true; otherwise the keys keep their
        // normal behaviour.
        setting_tb_isFlag = setting_tb_sp.getBoolean("setting_tb",false);
        if ( setting_tb_isFlag){
            switch (keyCode){
                case KeyEvent.KEYCODE_VOLUME_UP:

                    page = Math.max(page - 1, 0);
                    recyclerView.scrollToPosition(page);

                    break;
                case KeyEvent.KEYCODE_VOLUME_DOWN:
                    // Clamped to the last index, 18 for the 19 pages, so repeated presses stay on
                    // the final page.
                    page = Math.min(page + 1, list.size() - 1);
                    recyclerView.scrollToPosition(page);

                    break;
                default:
                    return super.onKeyDown(keyCode, event);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}

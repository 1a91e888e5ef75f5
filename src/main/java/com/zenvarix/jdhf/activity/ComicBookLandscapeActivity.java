/*
 * Shows a comic chapter's page images like the portrait reader, but without applying the theme or
 * fixing the orientation. onCreate reads the extras, records the chapter in the "GK_id"
 * preferences straight away and inserts a history row. It then builds the list vertically or
 * horizontally from the "pag" preference and fills the 19 page addresses. The scroll listener
 * tracks the first visible page, and the volume keys step one page back or forward from it
 * regardless of any setting.
 */
package com.zenvarix.jdhf.activity;

import android.content.Intent;
import android.content.SharedPreferences;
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

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class ComicBookLandscapeActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private ComicBooksRecyclerAdapter adapter;
    private List<HttpDetailsUrl.ReturnBean.ListBean> listBeans = new ArrayList<>();
    private ImageView comic_image_view;
    private TextView comic_text;
    private SharedPreferences.Editor editor;
    private SharedPreferences sharedPreferences;
    private int intid;
    /**
     * nameId comes from the "nameId" extra and is used in the image path, the viewed-chapter key
     * and the database row.
     */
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
    private List<String> list = new ArrayList<>();
    private int number;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comic_book);
        readExtras();
        init();
        initData();
        Log.d("cartoon","ComicBookLandscapeActivity----------onCreate");
    }

    private void readExtras() {
        Bundle bundles = this.getIntent().getExtras();
        intid = bundles.getInt("id");
        nameId=bundles.getString("nameId");
        title = bundles.getString("title");
        time = bundles.getString("time");
        image = bundles.getString("image");
        author = bundles.getString("author");
        number = bundles.getInt("number");
        sharedPreferences = getSharedPreferences("GK_id", MODE_PRIVATE);
        editor = sharedPreferences.edit();
            // Written at creation rather than in onStop, so the chapter counts as viewed as soon
            // as it opens; the key is "id" + nameId + intid and holds intid.
            editor.putInt("id"+nameId+intid,intid);
            editor.commit();
        Log.d("addDB",time+"---------"+title+"------------"+image+"----------" + intid + "----------------" + nameId);
        // Inserts a new row on each creation, with nameId as its string id.
        addDb();
    }
    private void init() {
        recyclerView = findViewById(R.id.comic_recycler);
        comic_text = findViewById(R.id.comic_text);

        pag_sp = getSharedPreferences("Setting_pag",MODE_PRIVATE);
        // Defaults to isFlag, which is true, so a missing "pag" preference gives a vertical list
        // and a stored false gives a horizontal one.
        isPag = pag_sp.getBoolean("pag",isFlag);
        if ( isPag){

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new ComicBooksRecyclerAdapter(list,this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }else {

            LinearLayoutManager layoutManager = new LinearLayoutManager(this);
            layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new ComicBooksRecyclerAdapter(list,this);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        comic_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ComicBookLandscapeActivity.this, CommentActivity.class));
            }
        });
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

                    // Keeps page in step with the first visible item; a -1 from an empty view is
                    // clamped to 0 by the next volume-up press.
                    page = firstItemPosition;

                    Log.e("滑动","onScrollStateChanged: "+firstItemPosition);

                }
            }
        });
    }

    private void initData() {
        // Same addresses as the portrait reader: i from 1 to 9 gives "001" to "009", and 10 to 19
        // gives "010" to "019".
        for (int i = 1; i < 20; i++) {

            if (i<10) {
                pageName = "00" + i;
                list.add("http://comics.example/manhua/FLerji/erjixiangqing/" + nameId + "/" + intid + "/" + pageName + ".jpg");
            } else if ( i < 25){
                pageName = "0" + i;
                list.add("http://comics.example/manhua/FLerji/erjixiangqing/" + nameId + "/" + intid + "/" + pageName + ".jpg");
            }

        }
    }
    private void addDb() {
        user = new User(null,intid,nameId,title,image,time);
        MyApplication.getInstance().getNewSession().getUserDao().insert(user);
    }
    public void delete(long i){
        user = new User(i,intid,nameId,title,image,time);
        MyApplication.getInstance().getNewSession().getUserDao().delete(user);
    }

    /**
     * Current page index for volume-key paging, updated both by the scroll listener and by
     * onKeyDown.
     */
    private int page = 0;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // No preference gates this: while the screen has focus the volume keys always page, and
        // every other key goes to the default handler.
        switch (keyCode){
            case KeyEvent.KEYCODE_VOLUME_UP:

                page = Math.max(page - 1, 0);
                recyclerView.scrollToPosition(page);

                break;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                // Clamped to index 18, the last of the 19 pages.
                page = Math.min(page + 1, list.size() - 1);
                recyclerView.scrollToPosition(page);

                break;
            default:
                return super.onKeyDown(keyCode, event);
        }
        return true;
    }
}

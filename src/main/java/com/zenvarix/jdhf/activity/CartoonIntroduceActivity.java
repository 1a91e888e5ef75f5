/*
 * Shows one comic's details (cover, title, author, click count) and its chapter grid, and opens a
 * chapter in the portrait or landscape reader. onCreate reads the launching extras into fields,
 * binds views, and then starts an OkGo request whose callback fills dataBean, the list the grid
 * adapter was built on. Clicking a chapter goes through the ZfbPayApi confirmation callback, then
 * a check of the stored VIP flag and the chapter number, and only then starts a reader; locked
 * chapters offer a rewarded LamVideo ad or a purchase instead. A heart toggle stores or removes a
 * UserCollection row and records its key in the "collection" preferences.
 */
package com.zenvarix.jdhf.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenvarix.jdhf.MyApplication;
import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.adapter.CartoonIntroduceRecyclerBaseAdapter;
import com.zenvarix.jdhf.db.User;
import com.zenvarix.jdhf.db.UserCollection;
import com.zenvarix.jdhf.dialog.CartoonIntroduceDialog;
import com.zenvarix.jdhf.url.HttpDetailsUrl;
import com.zenvarix.jdhf.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lam.listener.OnPlayListenner;
import com.lam.video.LamVideo;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.telbenex.zfbpay.PayCallBack;
import com.telbenex.zfbpay.ZfbPayApi;

import java.util.ArrayList;
import java.util.List;

public class CartoonIntroduceActivity extends AppCompatActivity {


    private Toolbar toolbar;
    //标题
    private TextView titleText;
    private RecyclerView recyclerView;
    //开始阅读
    private TextView start_yuedu;
    //次数
    private TextView introduce_cishu;
    //动漫名字
    private TextView introduce_cartoon_name;
    //图片
    private ImageView introduce_imageview;
    private ImageView imageView;
    //作者
    private TextView introduce_zuozhe;
    //定义对象存值
    private ArrayList<HttpDetailsUrl.ReturnBean.ListBean> dataBean = new ArrayList<>();
    private HttpDetailsUrl.ReturnBean.ListBean listBean = new HttpDetailsUrl.ReturnBean.ListBean();
    private List<HttpDetailsUrl.ReturnBean.ListBean> mList;
    private CartoonIntroduceRecyclerBaseAdapter baseAdapter;
    //点赞
    private ImageView introduce_image_like;
    //id
    private String id;
    //vip
    private ImageView kt_vip;

    private boolean isChanged;
    /**
     * Maps the comic id, as a string, to the database key of its favourite row, so the heart state
     * survives restarts.
     */
    private SharedPreferences collection_sp;
    private SharedPreferences.Editor collection_editor;
    /**
     * Tracks the heart state in memory and flips after each click. It is seeded from whether
     * collection_sp holds the comic's key.
     */
    private boolean collection_isFlag;
    private int collection_id;
    private UserCollection collection;
    private User user;
    /**
     * Holds the per-comic VIP flag under "Vip_" plus the id extra. It is written only after a
     * completed purchase in the dialog.
     */
    private SharedPreferences kt_sp;
    private SharedPreferences.Editor kt_editor;
    /**
     * Default for the VIP lookup. It becomes true once a purchase succeeds here, so a failed read
     * later in the same activity still counts as VIP.
     */
    private boolean isFlag = false;
    private Intent intent;
    /**
     * Read with key "id" + comic id + chapter id. A chapter whose stored value equals its own id
     * skips the unlock dialog.
     */
    private SharedPreferences gk_sp;
    private SharedPreferences.Editor gk_editor;
    private int gk_number;
    private boolean gk_isflag = false;
    private String GK_id;
    private String collection_title;
    private String collection_image;
    private String collection_author;
    private int collection_click;
    private int collection_sp_id;
    private String collection_time;
    private Context context;
    //定义对话框
    private CartoonIntroduceDialog dialog;
    /**
     * Ad button inside the unlock dialog. It is looked up after each show, because every
     * locked-chapter click builds a new dialog.
     */
    private ImageView guanggao;
    /**
     * Overwritten from the "tran" preference before each launch. true picks ComicBookActivity,
     * false (the default when unset) picks ComicBookLandscapeActivity.
     */
    private boolean setting_isFlag = true;
    private SharedPreferences setting_tran_sp;
    private SharedPreferences.Editor setting_tran_edit;
    //初始化页面
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cartoon_introduce);

        MyApplication.getInstance();
        // Must run before init, which writes collection_title, collection_author, collection_click
        // and collection_image into the header views.
        readExtras();
        //存储SharedPreferences
        collection_sp = getSharedPreferences("collection", Context.MODE_PRIVATE);
        // The preferences and editor must exist before init, because init calls initCollection,
        // which reads collection_sp at once.
        collection_editor = collection_sp.edit();
        // init creates baseAdapter, so it has to come before initData, whose success callback
        // calls baseAdapter.notifyDataSetChanged.
        init();
        initData();

        toolbar.setTitle("");

        titleText.setText(R.string.comic_detail_title);
        // toolbar is only bound inside init, so the action bar can be set up only after that call.
        // The empty toolbar title leaves the text to titleText.
        setSupportActionBar(toolbar);
        // Shows the up arrow. onOptionsItemSelected handles its android.R.id.home click by
        // finishing.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Log.d("cartoon","----------onCreate");
    }

    /**
     * 接收上一个页面传来的值
     */
    private void readExtras() {
            //接受数据
        Bundle bundle=getIntent().getExtras();
         // The bundle is used without a null check, so the launching intent must carry extras.
         // Missing string keys give null, and missing int keys give 0.
         GK_id=bundle.getString("nameId");
         collection_author=bundle.getString("collection_author");
         collection_title=bundle.getString("collection_title");
         collection_image=bundle.getString("collection_image");
         collection_time=bundle.getString("collection_time");
         // collection_id names the chapter-list file fetched in initData and is the preference key
         // for the heart. For example, 42 fetches ".../json/42.txt" and uses key "42".
         collection_id=bundle.getInt("collection_id");
         collection_sp_id=bundle.getInt("collection_id");
         collection_click=bundle.getInt("collection_click");
        Log.d("bundle",collection_title+collection_time+collection_id+collection_image);
    }
    /**
     * 初始化控件
     */
    private void init() {
        toolbar = findViewById(R.id.introduce_toolbar);
        titleText = findViewById(R.id.toolbar_title);
        recyclerView = findViewById(R.id.introduce_recycler);
        start_yuedu = findViewById(R.id.start_yuedu);
        introduce_cishu = findViewById(R.id.introduce_cishu);
        introduce_cartoon_name = findViewById(R.id.introduce_cartoon_name);
        introduce_imageview = findViewById(R.id.introduce_imageview);
        introduce_zuozhe = findViewById(R.id.introduce_zuozhe);
        // The header is filled straight from the extras, so it shows before the network answer. A
        // missing title or author leaves the TextView empty.
        introduce_cartoon_name.setText(collection_title);
        introduce_zuozhe.setText(collection_author);
        introduce_cishu.setText("绅士指名次数："+collection_click);
        Glide.with(this).load(collection_image).into(introduce_imageview);
        // Runs after the views above are bound. It needs collection_sp, which onCreate sets before
        // calling init.
        initCollection();

        // Two chapter cells per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this,2);
        recyclerView.setLayoutManager(gridLayoutManager);
        // The adapter is built on dataBean itself, so later addAll calls on that list followed by
        // notifyDataSetChanged are enough to refresh the grid.
        baseAdapter = new CartoonIntroduceRecyclerBaseAdapter(R.layout.item_introduce_recycler,dataBean);
        recyclerView.setAdapter(baseAdapter);
        baseAdapter.notifyDataSetChanged();
        // Registered after baseAdapter exists, because the item listener is set on it.
        registerListener();
    }

    /**
     *注册个事件
     */
    private void registerListener() {
        // Starts reading at the first chapter in dataBean. It passes only "id" and "nameId", with
        // none of the title, time or image extras that a chapter click sends.
        start_yuedu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //章节列表尚未加载
                if (dataBean.isEmpty()){
                    return;
                }
                // The reader orientation is read again on every click, so a change made in
                // settings applies without recreating this screen.
                setting_tran_sp = getSharedPreferences("Setting_pag", Context.MODE_PRIVATE);
                setting_isFlag = setting_tran_sp.getBoolean("tran",false);
                Bundle bundle = new Bundle();
                if (setting_isFlag){
                    intent = new Intent(CartoonIntroduceActivity.this,ComicBookActivity.class);
                }else{
                    intent = new Intent(CartoonIntroduceActivity.this,ComicBookLandscapeActivity.class);
                }
                // The first chapter is whichever item the server listed first in its response.
                bundle.putInt("id",dataBean.get(0).getId());
                bundle.putString("nameId",id);
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        // A chapter click always goes through ZfbPayApi.openSure first. The reader is opened from
        // its success or failure callback, not from here.
        baseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                kt_sp = getSharedPreferences("PicaAcg",Context.MODE_PRIVATE);
                kt_editor = kt_sp.edit();
                // The flag is read before the callback and captured as final, so a purchase made
                // while that callback is pending does not change this decision.
                final boolean isVip = kt_sp.getBoolean("Vip_"+id,isFlag);
                gk_sp = getSharedPreferences("GK_id",Context.MODE_PRIVATE);
                gk_editor = gk_sp.edit();
                // Builds the key by joining strings. For comic id "7" and chapter id 12 the key is
                // "id712", and a missing key gives 0, which only matches a chapter whose id is 0.
                gk_number = gk_sp.getInt("id"+id+dataBean.get(position).getId(),0);
                //支付宝支付
                ZfbPayApi.getInstance().openSure(CartoonIntroduceActivity.this, new PayCallBack() {
                    //支付宝回调，成功
                    @Override
                    public void Onsuccess(String s, int i) {
                        Log.d("Cartoointroduce", s+"-----------"+i);
                        //回到主线程更新界面
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Chosen on the main thread because this callback may arrive on
                                // another thread. VIP users open any chapter with no further
                                // check.
                                if (isVip){
                                    //跳转页面
                                    setting_tran_sp = getSharedPreferences("Setting_pag", Context.MODE_PRIVATE);
                                    setting_tran_edit = setting_tran_sp.edit();
                                    setting_isFlag = setting_tran_sp.getBoolean("tran",false);
                                    Bundle bundle = new Bundle();
                                    if (setting_isFlag){
                                        intent = new Intent(CartoonIntroduceActivity.this,ComicBookActivity.class);
                                    }else{
                                        intent = new Intent(CartoonIntroduceActivity.this,ComicBookLandscapeActivity.class);
                                    }
                                    bundle.putInt("id",dataBean.get(position).getId());
                                    bundle.putString("nameId",id);
                                    bundle.putString("title",dataBean.get(position).getTitle());
                                    bundle.putString("time",dataBean.get(position).getRefreshTimeStr());
                                    bundle.putString("image",dataBean.get(position).getImageview());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }else if(dataBean.get(position).getNumber() > 5){
                                    if (gk_number != dataBean.get(position).getId()){
                                        //对话框
                                        dialog = new CartoonIntroduceDialog(CartoonIntroduceActivity.this,R.style.dialog_custom);
                                        dialog.show();
                                        guanggao = dialog.findViewById(R.id.guanggao);
                                        kt_vip = dialog.findViewById(R.id.kt_vip);
                                        guanggao.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //动态申请存储权限
                                                PermissionUtils.verifyStoragePermissions(CartoonIntroduceActivity.this);
                                                LamVideo.setDebugModel(false);
                                                LamVideo.isCanPlay();
                                                // onPlayFinish opens the reader. onPlayFail
                                                // dismisses the dialog and shows a toast. The other
                                                // two callbacks only log.
                                                LamVideo.playStimulateVideo(false,new OnPlayListenner() {
                                                    @Override
                                                    public void onPlayFinish() {
                                                        setting_tran_sp = getSharedPreferences("Setting_pag", Context.MODE_PRIVATE);
                                                        setting_tran_edit = setting_tran_sp.edit();
                                                        setting_isFlag = setting_tran_sp.getBoolean("tran",false);
                                                        Bundle bundle = new Bundle();
                                                        if (setting_isFlag){
                                                            intent = new Intent(CartoonIntroduceActivity.this,ComicBookActivity.class);
                                                        }else{
                                                            intent = new Intent(CartoonIntroduceActivity.this,ComicBookLandscapeActivity.class);
                                                        }
                                                        bundle.putInt("id",dataBean.get(position).getId());
                                                        bundle.putString("nameId",id);
                                                        bundle.putString("title",dataBean.get(position).getTitle());
                                                        bundle.putString("time",dataBean.get(position).getRefreshTimeStr());
                                                        bundle.putString("image",dataBean.get(position).getImageview());
                                                        // Only this path adds "author" (from getAnotherId)
                                                        // and "number" to the reader extras.
                                                        bundle.putString("author",dataBean.get(position).getAnotherId());
                                                        bundle.putInt("number",dataBean.get(position).getNumber());
                                                        intent.putExtras(bundle);
                                                        startActivity(intent);
                                                        Log.d("Cartoon","---------onPlayFinish");
                                                    }

                                                    @Override
                                                    public void onPlayFail(String error) {
                                                        // By now the dialog has usually already been
                                                        // dismissed by the line after playStimulateVideo.
                                                        // Calling dismiss again on a dismissed dialog does
                                                        // nothing.
                                                        dialog.dismiss();
                                                        Log.d("Cartoon","---------onPlayFail");
                                                        Toast.makeText(CartoonIntroduceActivity.this,"對不起。沒有廣告",Toast.LENGTH_LONG).show();
                                                    }

                                                    @Override
                                                    public void onDownloadAction() {
                                                        Log.d("Cartoon","---------onDownloadAction");
                                                    }

                                                    @Override
                                                    public void onVideoDetailClose() {
                                                        Log.d("Cartoon","---------onVideoDetailClose");
                                                    }

                                                });
                                                // Runs right after playback is requested, so the
                                                // dialog closes before the ad finishes or fails.
                                                dialog.dismiss();
                                            }
                                        });
                                        // Purchase goes through two steps: openSure must succeed,
                                        // and then showPayDialog runs on the main thread with the
                                        // amount string "30".
                                        kt_vip.setOnClickListener(new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                //支付宝支付
                                                ZfbPayApi.getInstance().openSure(CartoonIntroduceActivity.this, new PayCallBack() {
                                                    //支付宝回调，成功
                                                    @Override
                                                    public void Onsuccess(String s, int i) {
                                                        Log.d("Onsuccess", s+"-----------"+i);
                                                        //回到主线程显示支付对话框
                                                        runOnUiThread(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                ZfbPayApi.getInstance().showPayDialog(CartoonIntroduceActivity.this,"30", new PayCallBack() {
                                                                    //支付
                                                                    @Override
                                                                    public void Onsuccess(String s, int i) {
                                                                        // This path always opens ComicBookActivity and
                                                                        // ignores the "tran" orientation preference used by
                                                                        // the other paths.
                                                                        Intent intent = new Intent(CartoonIntroduceActivity.this,ComicBookActivity.class);
                                                                        Bundle bundle = new Bundle();
                                                                        bundle.putInt("id",dataBean.get(position).getId());
                                                                        bundle.putString("nameId",id);
                                                                        bundle.putString("title",dataBean.get(position).getTitle());
                                                                        bundle.putString("time",dataBean.get(position).getRefreshTimeStr());
                                                                        bundle.putString("image",dataBean.get(position).getImageview());
                                                                        intent.putExtras(bundle);
                                                                        // Setting isFlag and storing "Vip_" plus the id
                                                                        // marks the whole comic as VIP, so later chapter
                                                                        // clicks take the first branch. commit writes
                                                                        // synchronously before the reader starts.
                                                                        isFlag = true;
                                                                        kt_editor.putBoolean("Vip_"+id,isFlag);
                                                                        kt_editor.commit();
                                                                        dialog.dismiss();
                                                                        startActivity(intent);
                                                                    }
                                                                    //支付宝回调，失败
                                                                    @Override
                                                                    public void OnFail(String s, int i) {
                                                                        Log.d("zfbApi_PayCallBack_fail", s+"-----------------------"+i);
                                                                    }
                                                                });
                                                            }
                                                        });
                                                        Log.d("zfbApi_success", s+"-----------------------"+i);
                                                    }
                                                    //支付宝回调，失败
                                                    @Override
                                                    public void OnFail(String s, int i) {
                                                        Log.d("zfbApi_fail", s+"-----------------------"+i);
                                                    }
                                                });
                                            }
                                        });
                                    }else{
                                        // Reached when the stored value for this chapter equals
                                        // its id, so the unlock dialog is skipped.
                                        setting_tran_sp = getSharedPreferences("Setting_pag", Context.MODE_PRIVATE);
                                        setting_tran_edit = setting_tran_sp.edit();
                                        setting_isFlag = setting_tran_sp.getBoolean("tran",false);
                                        Bundle bundle = new Bundle();
                                        if (setting_isFlag){
                                            intent = new Intent(CartoonIntroduceActivity.this,ComicBookActivity.class);
                                        }else{
                                            intent = new Intent(CartoonIntroduceActivity.this,ComicBookLandscapeActivity.class);
                                        }
                                        bundle.putInt("id",dataBean.get(position).getId());
                                        bundle.putString("nameId",id);
                                        bundle.putString("title",dataBean.get(position).getTitle());
                                        bundle.putString("time",dataBean.get(position).getRefreshTimeStr());
                                        bundle.putString("image",dataBean.get(position).getImageview());
                                        intent.putExtras(bundle);
                                        startActivity(intent);
                                    }
                                }else{
                                    // Chapters numbered 5 or lower open with no check.
                                    setting_tran_sp = getSharedPreferences("Setting_pag", Context.MODE_PRIVATE);
                                    setting_tran_edit = setting_tran_sp.edit();
                                    setting_isFlag = setting_tran_sp.getBoolean("tran",false);
                                    Bundle bundle = new Bundle();
                                    if (setting_isFlag){
                                        intent = new Intent(CartoonIntroduceActivity.this,ComicBookActivity.class);
                                    }else{
                                        intent = new Intent(CartoonIntroduceActivity.this,ComicBookLandscapeActivity.class);
                                    }
                                    bundle.putInt("id",dataBean.get(position).getId());
                                    bundle.putString("nameId",id);
                                    bundle.putString("title",dataBean.get(position).getTitle());
                                    bundle.putString("time",dataBean.get(position).getRefreshTimeStr());
                                    bundle.putString("image",dataBean.get(position).getImageview());
                                    intent.putExtras(bundle);
                                    startActivity(intent);
                                }
                            }
                        });
                    }
                    //支付宝回调，失败
                    @Override
                    public void OnFail(String s, int i) {
                        // When openSure fails, the chapter opens directly, with no VIP or
                        // chapter-number check. Unlike the success path, the reader is started
                        // inside the callback itself, not through runOnUiThread.
                        Log.d("Cartoointroduce", s+"-----------"+i);
                        setting_tran_sp = getSharedPreferences("Setting_pag", Context.MODE_PRIVATE);
                        setting_isFlag = setting_tran_sp.getBoolean("tran",false);
                       Bundle bundle = new Bundle();
                        if (setting_isFlag){
                            intent = new Intent(CartoonIntroduceActivity.this,ComicBookActivity.class);
                        }else{
                            intent = new Intent(CartoonIntroduceActivity.this,ComicBookLandscapeActivity.class);
                        }
                        bundle.putInt("id",dataBean.get(position).getId());
                        bundle.putString("nameId",id);
                        bundle.putString("title",dataBean.get(position).getTitle());
                        bundle.putString("time",dataBean.get(position).getRefreshTimeStr());
                        bundle.putString("image",dataBean.get(position).getImageview());
                        intent.putExtras(bundle);
                        startActivity(intent);
                    }
                });

            }
        });
    }

    /**
     * 初始化数据
     */
    private void initData() {
        //获取数据
        id = getIntent().getStringExtra("id");

        // Tagged with this activity so onDestroy can cancel it. Only onSuccess is overridden, so a
        // failed request leaves the grid empty and the start button does nothing.
        OkGo.<String>get("http://comics.example/manhua/FLerji/erjixiangqing/json/"+collection_id+".txt")
                .tag(this)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // Removes every newline and tab character from the body, including any
                        // inside string values, before Gson parses it.
                        String replace = response.body().toString().replaceAll("\\n", "").replaceAll("\\t", "");
                        Gson gson = new Gson();
                        HttpDetailsUrl details = gson.fromJson(replace,HttpDetailsUrl.class);
                        // Assumes the parsed body has a return object with a list. If either is
                        // missing, the chained getters here throw.
                        mList = details.getReturn().getList();
                        // The result is appended, not swapped in, so the same request finishing
                        // twice would show duplicate chapters.
                        dataBean.addAll(mList);
                        baseAdapter.notifyDataSetChanged();
                        Log.d("HomeUrl_cartoon",replace);
                    }

                });
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // This local id hides the comic-id field of the same name, but only inside this method.
        int id = item.getItemId();

        // The up arrow set in onCreate closes this screen and returns to the previous one.
        if (id == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
    private void CollectionAddDb (){
        // A null key leaves the key to the DAO insert. The fields are passed as title, image,
        // comic id, time and author.
        collection = new UserCollection(null,collection_title,collection_image,collection_id,collection_time,collection_author);
        MyApplication.getInstance().getNewSession().getUserCollectionDao().insert(collection);
        Log.d("collectionadd",collection_title+collection_image+collection_id+collection_time+collection_author);
    }
    private void CollectionDeleteDb (long i){
        // Builds an entity with the stored key and the current extras and hands it to the DAO's
        // delete.
        collection = new UserCollection(i,collection_title,collection_image,collection_id,collection_time,collection_author);
        MyApplication.getInstance().getNewSession().getUserCollectionDao().delete(collection);
        Log.d("collectiondelete",collection_title+collection_image+collection_id+collection_time+collection_author);
    }
    /**
     * 点赞: the first tap adds the comic to the favourites, the next removes it. The favourite's row
     * key is kept in the "collection" preferences under the comic's id.
     */
    private void initCollection(){
        final String comicKey = String.valueOf(collection_id);
        introduce_image_like = findViewById(R.id.introduce_image_like);
        // The heart starts selected only if an earlier add on this device stored a key for this
        // comic.
        collection_isFlag = collection_sp.contains(comicKey);
        introduce_image_like.setSelected(collection_isFlag);
        introduce_image_like.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (collection_isFlag) {
                    // The key comes from the preference written when the comic was added. getLong
                    // falls back to 0 if the entry is missing.
                    CollectionDeleteDb(collection_sp.getLong(comicKey, 0));
                    collection_editor.remove(comicKey);
                } else {
                    CollectionAddDb();
                    // collection.getKey() is read only after CollectionAddDb has inserted the
                    // entity, so the stored value is whatever key that insert left on it.
                    collection_editor.putLong(comicKey, collection.getKey());
                }
                // commit runs on both branches, so the preference and the database row change
                // together before the flag flips.
                collection_editor.commit();
                // The flag and the selected state flip only after the database and preference work
                // finishes without throwing.
                collection_isFlag = !collection_isFlag;
                introduce_image_like.setSelected(collection_isFlag);
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        Log.d("cartoon","----------onStart");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("cartoon","----------onResume");
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE){

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("cartoon","----------onPause");
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        Log.d("cartoon","----------onRestart");
    }

    @Override
    protected void onStop() {
        super.onStop();
        Log.d("cartoon","----------onStop");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the chapter-list request tagged in initData, so its callback will not touch
        // dataBean or the adapter once this activity is destroyed.
        OkGo.getInstance().cancelTag(this);
        Log.d("cartoon","----------onDestroy");
    }
}

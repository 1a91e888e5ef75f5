/*
 * Shows a comment list and an input box with a publish button. onCreate looks up the views and
 * sets up the list and the button inside initData. Only afterwards does it set the toolbar title
 * and install the toolbar as action bar, because toolbar is assigned in initData. The publish
 * button clears the input, hides the keyboard and shows a confirmation toast; the handler itself
 * makes no network or storage call.
 */
package com.zenvarix.jdhf.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.adapter.CommentRecyclerAdapter;
import com.zenvarix.jdhf.util.OnItemClickListener;
import com.zenvarix.jdhf.util.ThemeUtil;

public class CommentActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private CommentRecyclerAdapter adapter;
    private EditText et_comment;
    private Button comment_fabiao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtil.setTheme(this);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_comment);
        initData();

        // Relies on initData having assigned toolbar; moving this line above initData would
        // dereference null.
        toolbar.setTitle(R.string.comic_viewer_setting_panel_comment);

        //使用toolbar作为actionbar，并显示返回按钮
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }

    private void registerListener() {
        comment_fabiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_comment.setText("");
                // The keyboard is closed using the input field's window token after its text is
                // cleared.
                InputMethodManager inputMethodManager = (InputMethodManager) getApplication().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(et_comment.getWindowToken(), 0);
                Toast.makeText(getApplicationContext(), "评论发表成功", Toast.LENGTH_SHORT).show();
            }
        });
    }
    //与优化排版有关
    private void init() {
        // Change animations are turned off when the animator supports that, so an updated item is
        // redrawn without a cross-fade; add and move animations are set to 300 ms.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator instanceof SimpleItemAnimator){
            ((SimpleItemAnimator)animator).setSupportsChangeAnimations(false);
        }
        recyclerView.getItemAnimator().setAddDuration(300);
        recyclerView.getItemAnimator().setMoveDuration(300);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        //关闭嵌套滑动
        recyclerView.setNestedScrollingEnabled(false);
        // The adapter takes only a context; its items come from inside the adapter, not from this
        // activity.
        adapter = new CommentRecyclerAdapter(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // Tapping an item shows its position in a long toast.
                Toast.makeText(CommentActivity.this,"点击了"+position,Toast.LENGTH_LONG).show();
            }
        });
        recyclerView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    private void initData() {
        recyclerView = findViewById(R.id.comment_recycler);
        toolbar = findViewById(R.id.comment_toolbar);
        et_comment = findViewById(R.id.et_comment);
        comment_fabiao = findViewById(R.id.comment_fabiao);

        // init needs recyclerView and registerListener needs comment_fabiao and et_comment, so
        // both calls must follow the findViewById lookups.
        init();

        registerListener();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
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

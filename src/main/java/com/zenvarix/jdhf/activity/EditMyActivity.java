/*
 * Lets the user edit a profile introduction, with a toolbar that has a back arrow. onCreate sets
 * the keyboard to resize the window, finds the views and wires the update button, then installs
 * the toolbar as action bar. The update button clears the introduction field, hides the keyboard
 * and shows a success toast; the handler saves nothing itself.
 */
package com.zenvarix.jdhf.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.util.ThemeUtil;

public class EditMyActivity extends AppCompatActivity {
    private Toolbar toolbar;
    private Button edit_updata;
    private ImageView edit_image_touxiang;
    private EditText edit_jiehsao;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtil.setTheme(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_my);
        //软键盘弹出时调整布局大小
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // init assigns toolbar, so it must run before setSupportActionBar.
        init();
        //使用toolbar作为actionbar，并显示返回按钮
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    private void init() {
        toolbar = findViewById(R.id.edit_toolbar);
        edit_updata = findViewById(R.id.edit_updata);
        edit_image_touxiang = findViewById(R.id.edit_image_touxiang);
        edit_jiehsao = findViewById(R.id.edit_jiehsao);

        registerListener();
    }

    private void registerListener() {
        edit_updata.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit_jiehsao.setText("");
                // The soft keyboard is closed through the introduction field's window token once
                // the text has been cleared.
                InputMethodManager inputMethodManager = (InputMethodManager) getApplication().getSystemService(INPUT_METHOD_SERVICE);
                inputMethodManager.hideSoftInputFromWindow(edit_jiehsao.getWindowToken(), 0);
                Toast.makeText(EditMyActivity.this,"介绍更新成功",Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow finishes the screen and reports the item handled; other items go to the
        // default handling.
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

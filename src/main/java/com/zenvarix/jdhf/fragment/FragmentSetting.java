/*
 * Builds the reader settings screen: page-turn direction, screen orientation, image quality and a
 * volume-key paging toggle. initViews finds the views. registerListener attaches the toggle
 * listener, reads the saved values from the Setting_pag preferences to fill the labels and the
 * toggle, and then wires the rows to onClick. Each row opens a single-choice dialog whose tapped
 * option is committed and shown at once, while the OK and Cancel buttons only close the dialog.
 * onActivityCreated needs the toolbar from initViews.
 */
package com.zenvarix.jdhf.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.zenvarix.jdhf.R;
import com.zenvarix.jdhf.base.BaseFragment;

/**
 * Settings screen. Every choice is stored in the "Setting_pag" preferences file as the index of
 * the option in the matching array, and the labels and the volume-key toggle are restored when the
 * listeners are registered.
 */
public class FragmentSetting extends BaseFragment implements View.OnClickListener {
    private Toolbar toolbar;
    private RelativeLayout relat_setting_scroll, relat_setting_screen, relat_setting_quality;
    private TextView textView, textView_setting_scroll_direction, textView_setting_screen_orientation,
            textView_setting_image_quality, text_setting_image, textView_setting_theme_color;
    private ToggleButton toggleButton_setting_volume_paging_control;
    /**
     * Positions 0 and 1 are the values stored under the scroll key, so changing the order changes
     * what a saved value means.
     */
    final String[] text_fanye = {"上下翻页", "左右翻页"};
    /*屏幕方向*/
    private String[] text_pingmu = {"垂直阅读", "横向阅读"};
    /**
     * Four quality labels stored by index under image_name, so valid saved values are 0 to 3.
     */
    final String[] image = {"原图", "高", "中", "低"};
    //        设置
    private SharedPreferences sharedPreferences, setting_text_sp;
    private SharedPreferences.Editor editor, setting_editor;
    /**
     * Fallback for setting_tb when the key was never written, so the toggle starts unchecked.
     */
    private boolean setting_tb = false;
    /**
     * setting_i is never assigned, so it keeps Java's default 0 and serves as the fallback index;
     * a missing key therefore shows the first label of its array.
     */
    private int setting_is_image, setting_is_fanye, setting_is_pinmu, setting_i;
    private boolean setting_is_theme;
    private SharedPreferences toggleButton_sp;
    private SharedPreferences.Editor toggleButton_editor;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // The cast needs the host to be an AppCompatActivity; the toolbar then becomes its action
        // bar with the settings title.
        AppCompatActivity appCompatActivity = (AppCompatActivity) getActivity();
        toolbar.setTitle(R.string.title_setting);
        appCompatActivity.setSupportActionBar(toolbar);
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public int getLayoutID() {
        return R.layout.fragment_setting;
    }


    @Override
    public void initViews(View view) {
        toolbar = view.findViewById(R.id.toolbar);
        textView_setting_scroll_direction = view.findViewById(R.id.textView_setting_scroll_direction);
        relat_setting_scroll = view.findViewById(R.id.relat_setting_scroll);
        textView_setting_screen_orientation = view.findViewById(R.id.textView_setting_screen_orientation);
        relat_setting_screen = view.findViewById(R.id.relat_setting_screen);
        toggleButton_setting_volume_paging_control = view.findViewById(R.id.toggleButton_setting_volume_paging_control);
        text_setting_image = view.findViewById(R.id.text_setting_image);
        textView_setting_image_quality = view.findViewById(R.id.textView_setting_image_quality);
        relat_setting_quality = view.findViewById(R.id.relat_setting_quality);
    }

    @Override
    public void registerListener() {
        /*音量键翻页开关*/
        toggleButton_setting_volume_paging_control.setOnCheckedChangeListener(new ToggleButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Opens the same Setting_pag file on each change; commit writes synchronously
                // before the callback returns.
                toggleButton_sp = getActivity().getSharedPreferences("Setting_pag", Context.MODE_PRIVATE);
                toggleButton_editor = toggleButton_sp.edit();
                // Both branches store isChecked, so the key ends up holding the new state either
                // way.
                if (isChecked) {
                    toggleButton_editor.putBoolean("setting_tb", isChecked);
                    toggleButton_editor.commit();
                } else {
                    toggleButton_editor.putBoolean("setting_tb", isChecked);
                    toggleButton_editor.commit();
                }
            }
        });
        /*获取画质信息呈到UI上*/
        setting_text_sp = getActivity().getSharedPreferences("Setting_pag", Context.MODE_PRIVATE);
        setting_editor = setting_text_sp.edit();
        // With no image_name saved this reads 0 and shows image[0]; a stored value outside 0 to 3
        // matches no case and leaves the layout's text in place.
        setting_is_image = setting_text_sp.getInt("image_name", setting_i);
        switch (setting_is_image) {
            case 0:
                textView_setting_image_quality.setText(image[0]);
                break;
            case 1:
                textView_setting_image_quality.setText(image[1]);
                break;
            case 2:
                textView_setting_image_quality.setText(image[2]);
                break;
            case 3:
                textView_setting_image_quality.setText(image[3]);
                break;
        }

        /*获取翻页信息呈现到UI上*/
        setting_is_fanye = setting_text_sp.getInt("scroll", setting_i);
        switch (setting_is_fanye) {
            case 0:
                textView_setting_scroll_direction.setText(text_fanye[0]);
                break;
            case 1:
                textView_setting_scroll_direction.setText(text_fanye[1]);
                break;
        }

        /*获取屏幕方向信息呈到UI上*/
        setting_is_pinmu = setting_text_sp.getInt("screen", setting_i);
        switch (setting_is_pinmu) {
            case 0:
                textView_setting_screen_orientation.setText(text_pingmu[0]);
                break;
            case 1:
                textView_setting_screen_orientation.setText(text_pingmu[1]);
                break;
        }
        /*获取音量键翻页开关呈到UI上*/
        toggleButton_setting_volume_paging_control.setChecked(setting_text_sp.getBoolean("setting_tb", setting_tb));
        /*绑定UI*/
        textView_setting_screen_orientation.setOnClickListener(this);
        relat_setting_scroll.setOnClickListener(this);
        relat_setting_screen.setOnClickListener(this);
        relat_setting_quality.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void init() {

    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = null;
        // builder stays null for an ID with no case, and no dialog is shown.
        switch (v.getId()) {
           /*翻页*/
            case R.id.relat_setting_scroll:
                builder = new AlertDialog.Builder(getContext());
                builder.setTitle("切换翻页方向");
                // The 0 marks the first option as checked when the dialog opens; each tap commits
                // at once, so the choice is kept even if the dialog is then closed with Cancel.
                builder.setSingleChoiceItems(text_fanye, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sharedPreferences = getActivity().getSharedPreferences("Setting_pag", Context.MODE_PRIVATE);
                        editor = sharedPreferences.edit();
                        // pag and scroll_name get fixed values on every tap; only the scroll index
                        // depends on which.
                        editor.putBoolean("pag", false);
                        editor.putString("scroll_name", "上下翻页");
                        editor.putInt("scroll", which);
                        editor.commit();
                        // which is the tapped position, for example 1 stores scroll = 1 and shows
                        // text_fanye[1].
                        textView_setting_scroll_direction.setText(text_fanye[which]);
                    }
                })
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Only closes the dialog; the value was already committed when the
                                // item was tapped.
                                dialog.dismiss();
                            }
                        })
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create().show();
                break;
//            屏幕方向
            case R.id.relat_setting_screen:
                builder = new AlertDialog.Builder(getContext());
                builder.setTitle("切换屏幕方向");
                // Opens with the first orientation marked, whatever is stored.
                builder.setSingleChoiceItems(text_pingmu, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sharedPreferences = getActivity().getSharedPreferences("Setting_pag", Context.MODE_PRIVATE);
                        editor = sharedPreferences.edit();
                        // tran and screen_name are written with fixed values for either choice;
                        // only screen varies with which.
                        editor.putBoolean("tran", true);
                        editor.putString("screen_name", "垂直阅读");
                        editor.putInt("screen", which);
                        editor.commit();
                        textView_setting_screen_orientation.setText(text_pingmu[which]);
                    }
                });
                // Cancel does not restore the previous orientation, because the tap already
                // committed it.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;

            /*切换画质*/
            case R.id.relat_setting_quality:
                builder = new AlertDialog.Builder(getContext());
                builder.setTitle("请选择图片像素");
                // Opens with the first quality marked, whatever is stored.
                builder.setSingleChoiceItems(image, 0, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        sharedPreferences = getActivity().getSharedPreferences("Setting_pag", Context.MODE_PRIVATE);
                        editor = sharedPreferences.edit();
                        // Writes tran true alongside the index, for example tapping the second
                        // label stores image_name = 1, which registerListener maps back to
                        // image[1] the next time the screen is built.
                        editor.putBoolean("tran", true);
                        editor.putInt("image_name", which);
                        editor.commit();
                        textView_setting_image_quality.setText(image[which]);
                    }
                });
                // Closing here keeps the quality already committed by the tap.
                builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
                break;
        }
    }
}

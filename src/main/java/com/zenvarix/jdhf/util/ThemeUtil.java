package com.zenvarix.jdhf.util;

import android.app.Activity;

import com.zenvarix.jdhf.R;

public class ThemeUtil {

    //设置app主题
    public static void setTheme(Activity activity) {
        activity.setTheme(R.style.AppTheme);
    }
}

/*
 * Shows the cartoon introduction layout in a centred dialog whose window wraps that content. Each
 * constructor keeps a context, which onCreate later uses to inflate the layout.
 */
package com.zenvarix.jdhf.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zenvarix.jdhf.R;

public class CartoonIntroduceDialog extends Dialog {

    private Context mContext;

    public CartoonIntroduceDialog(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    public CartoonIntroduceDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
    }

    /**
     * Takes two contexts: the first backs the dialog itself, and the last is stored and used only
     * to inflate the layout.
     */
    public CartoonIntroduceDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener, Context mContext) {
        super(context, cancelable, cancelListener);
        this.mContext = mContext;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so layout parameters on the layout's root are not applied; the
        // window attributes set below decide the size instead.
        View view = LayoutInflater.from(mContext).inflate(R.layout.cartiiubtriduce_dialog, null);
        setContentView(view);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // The attributes are read, changed and written back through setAttributes after
        // setContentView, so the wrap-content size takes effect on the window.
        final WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
    }
}

package com.telbenex.zfbpay;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public class PayWebView extends WebView {
    private WebSettings webSettings;

    public PayWebView(Context context) {
        super(context);
        load(context);
    }

    public PayWebView(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    public PayWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }

    @SuppressLint("SetJavaScriptEnabled")
    public void load(final Context context) {
        webSettings = getSettings();
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDefaultTextEncodingName("UTF-8");
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        loadUrl(Pay.url);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.contains("alipays://platformapi")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    context.startActivity(intent);
                    return false;
                } else {
                    view.loadUrl(url);
                }
                return false;
            }

        });
    }

    @Override
    public void loadUrl(String url) {
        if (Pay.url.length() > 0) {
            super.loadUrl(Pay.url);
        } else {
            super.loadUrl(url);
        }

    }

}

package com.telbenex.zfbpay;

import android.app.Activity;
import android.os.Bundle;

public final class PayWebActivity extends Activity {

	private PayWebView webView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		webView = new PayWebView(this);
		setContentView(webView);

		webView.load(this);


	}

	private void reloadPayPage(){

		webView.load(this);

	}

}

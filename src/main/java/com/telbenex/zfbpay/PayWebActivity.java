package com.telbenex.zfbpay;

import android.app.Activity;
import android.os.Bundle;

public final class PayWebActivity extends Activity {

	private PayWebView webView;

	private void setUp(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		webView.load(this);


	}

	private void reloadPayPage(){

		webView.load(this);

	}

}

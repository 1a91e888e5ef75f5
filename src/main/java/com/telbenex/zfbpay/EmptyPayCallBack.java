package com.telbenex.zfbpay;

final class EmptyPayCallBack implements PayCallBack {

	private PayDemoActivity activity;

	@Override
	public final void Onsuccess(String msg, int type) {
	}

	@Override
	public final void OnFail(String msg, int type) {
	}}

package com.telbenex.zfbpay;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public final class PayRequestBuilder {
	public static String requestPayPage(PayParams params, boolean isContainer) {

		Map<String, String> map = new HashMap<>();
		map.put("pay_memberid", params.getMemberId());
		map.put("pay_orderid", params.getOrderId());
		map.put("pay_amount", params.getAmount());
		map.put("pay_callbackurl", params.getCallbackUrl());
		map.put("", params.getMerchantKey());
		map.put("pay_productname", params.getProductName());
		map.put("pay_tradetype", params.getTradeType());
		if (isContainer) {
			map.put("clientIp", params.getClientIp());
		}
		map.put("signature", HashUtil.signParams(map));
		Log.e("map", map.toString());
		return HttpUtil.httpPost("http://203.0.113.10:2080/Pay_Index.html", map);

	}

}

package com.telbenex.zfbpay;

import android.util.Log;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

final class ZfbImp$7 implements Callback {
    final String orderId;

    ZfbImp$7(String orderId) {
        this.orderId = orderId;
    }

    @Override
    public void onFailure(Call call, IOException e) {
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        String json = response.body().string();
        Log.e("", json + "--" + ZfbPaySdk.baseUrl + "/sdk/QuickAppPayCallBack--" + orderId);
    }
}

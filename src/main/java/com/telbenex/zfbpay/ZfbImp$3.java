package com.telbenex.zfbpay;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ZfbImp$3 implements Callback {
    final Context context;
    final String payAmount;
    final PayCallBack payCallBack;

    ZfbImp$3(Context paramContext, String paramString, PayCallBack paramPayCallBack) {
        context = paramContext;
        payAmount = paramString;
        payCallBack = paramPayCallBack;
    }

    public final void onFailure(Call paramCall, IOException paramIOException) {
    }

    public final void onResponse(Call paramCall, Response paramResponse) throws IOException {
        String json = paramResponse.body().string();
        try {
            JSONObject jsonObject = new JSONObject(json);
            String orderId = jsonObject.getString("");
            Pay.setOrder(context, payAmount, orderId, payCallBack);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}

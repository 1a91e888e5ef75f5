package com.telbenex.zfbpay;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ZfbImp$6 implements Callback {
    final Context context;

    ZfbImp$6(Context paramContext) {
        context = paramContext;
    }

    public final void onFailure(Call paramCall, IOException paramIOException) {
    }

    @Override
    public final void onResponse(Call paramCall, Response paramResponse) throws IOException {
        String json = paramResponse.body().string();
        try {
            JSONObject jsonObject = new JSONObject(json);
            final String pay_orderid = jsonObject.getString("");
            ZfbPaySdk.sendPayCallback(pay_orderid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

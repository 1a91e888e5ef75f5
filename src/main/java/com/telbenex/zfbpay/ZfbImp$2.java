package com.telbenex.zfbpay;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ZfbImp$2 implements Callback {
    final PayCallBack callBack;

    ZfbImp$2(PayCallBack paramPayCallBack) {
        callBack = paramPayCallBack;
    }

    public final void onFailure(Call paramCall, IOException paramIOException) {
    }

    public final void onResponse(Call paramCall, Response paramResponse) throws IOException {
        String result = paramResponse.body().string();
        try {
            JSONObject jsonObject = new JSONObject(result);
            final int code = jsonObject.getInt("");
            if (code == 1) {
                callBack.Onsuccess(result, 1);
            } else {
                callBack.OnFail(result, 0);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}

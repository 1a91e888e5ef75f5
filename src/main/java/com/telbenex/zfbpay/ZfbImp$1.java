package com.telbenex.zfbpay;

import android.content.Context;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

final class ZfbImp$1 implements Callback {
    final Context context;

    ZfbImp$1(Context paramContext) {
        context = paramContext;
    }

    public final void onFailure(Call paramCall, IOException paramIOException) {
    }

    public final void onResponse(Call paramCall, Response paramResponse) throws IOException {
        String result = paramResponse.body().string();
        String code = "";
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.has("code")) {
                int state = jsonObject.getInt("code");
                if (state == 200) {
                    code = "1";
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        PreferenceHelper.getInstance(context, "codeFile").saveString("code", code);
    }
}

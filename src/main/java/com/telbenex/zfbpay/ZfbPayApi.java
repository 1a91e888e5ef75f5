package com.telbenex.zfbpay;

import android.content.Context;
import android.util.Log;

public class ZfbPayApi {
    private static ZfbPayApi zfbPayApi;

    public static ZfbPayApi getInstance() {
        if (zfbPayApi == null) {
            zfbPayApi = new ZfbPayApi();
        }
        return zfbPayApi;
    }

    final void installReport(Context context) {
        String code = "" + PreferenceHelper.getInstance(context, "codeFile").getString("code", "");
        Log.e("-----------", code);
        if (!code.equals("1")) {
            ZfbPaySdk.reportInstall(context);
        }
    }

    private void openSure(final Context context) {
        openSure(context, new PayCallBack() {
            @Override
            public void Onsuccess(String msg, int type) {
                installReport(context);
            }

            @Override
            public void OnFail(String msg, int type) {


            }
        });
    }

    public void initAPI(final Context context) {
        openSure(context);
    }

    public void openSure(final Context context, final PayCallBack callBack) {
        ZfbPaySdk.queryPayStatus(context, callBack);
    }

    public void showPayDialog(final Context context, final String money, final PayCallBack callBack) {
        ZfbPaySdk.showPayDialog(context, money, callBack);
    }

}

package com.telbenex.zfbpay;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;


public class Pay {
    private static Pay pay;

    public static Pay getInstance() {
        if (pay == null) {
            pay = new Pay();
        }
        return pay;
    }


    public static String url = "";

    public static void setOrder(Context context, final String money, final String pay_orderid, final PayCallBack callBack) {

        String data = ZfbPaySdk.buildOrderString(money, pay_orderid);
        try {
            JSONObject object = new JSONObject(data);
            if (!object.isNull("code") && object.getInt("code") == 11) {
                url = object.getString("codeUrl");
                callBack.Onsuccess(object.getString("msg"), 11);
            } else {
                callBack.OnFail(object.getString("msg"), object.getInt("code"));

            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void paySet(final Context context, final String money, final PayCallBack callBack) {

        ZfbPaySdk.requestOrderNumber(context, money, callBack);
    }

}

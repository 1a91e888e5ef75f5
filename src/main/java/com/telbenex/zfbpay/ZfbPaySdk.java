package com.telbenex.zfbpay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.UUID;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class ZfbPaySdk{
    static String baseUrl="http://www.payserver.example";





    public static String requestOrderNumber(final Context context, String amount, final PayCallBack payCallBack) {

        String time = System.currentTimeMillis() + "";
        String reqId = UUID.randomUUID().toString();
        String tempBody = "version=" + "1.1" + "&appid=" + getAppKey(context) + "&time=" + time + "&reqid=" + reqId;
        String tempToken = HashUtil.md5WithCharset(tempBody, "GBK").toLowerCase();
        final String sb = "{" + "\"version\":" + "\"" + "1.1" + "\"," +
                "\"time\":" + "\"" + time + "\"," +
                "\"token\":" + "\"" + tempToken + "\"," +
                "\"appid\":" + "\"" + getAppKey(context) + "\"," +
                "\"reqid\":" + "\"" + reqId + "\"" + "}";
        final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
        Log.e("url",baseUrl+"/sdk/reportQuickAppGetOrderNumber");
        Request request = new Request.Builder()
                .url(baseUrl+"/sdk/reportQuickAppGetOrderNumber")
                .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, sb))
                .build();
        OkHttpClient httpClient = new OkHttpClient();
        Call call = httpClient.newCall(request);
        call.enqueue(new OrderNumberCallback(context, amount, payCallBack));



        return "";
    }

    /**
     * 构建支付订单
     *
     * @param amount  订单金额
     * @param orderNo 订单号
     */

    public static String buildOrderString(String amount, String orderNo) {
        PayParams params = new PayParams();
        params.setAmount(amount);
        params.setCallbackUrl("kk");
        params.setMemberId("YOUR_MEMBER_ID");
        params.setOrderId(orderNo);
        params.setProductName("商品");
        params.setTradeType("9005");
        params.setMerchantKey("YOUR_MERCHANT_KEY");
        return PayRequestBuilder.requestPayPage(params, false);
    }

    private static String buildDetailedOrder(String memberId, String tradeId, String money, String callBackUrl, String secretKey, String productName, String tradeType, String clientIp) {
        PayParams params = new PayParams();
        params.setClientIp(clientIp);
        params.setAmount(money);
        params.setCallbackUrl(callBackUrl);
        params.setMemberId(memberId);
        params.setOrderId(tradeId);
        params.setProductName(productName);
        params.setTradeType(tradeType);
        params.setMerchantKey(secretKey);
        return PayRequestBuilder.requestPayPage(params, true);
    }

    /**
     * 上传上报数据
     */
    public static void reportInstall(final Context context) {
        String time = System.currentTimeMillis() + "";
        String mVersionCode = "" + HashUtil.getAppVersionCode(context);
        String reqId = UUID.randomUUID().toString();
        String tempBody = "version=" + "1.1" + "&appid=" + getAppKey(context) + "&time=" + time + "&reqid=" + reqId;
        String tempToken = HashUtil.md5WithCharset(tempBody, "GBK").toLowerCase();
        final String sb = "{" + "\"version\":" + "\"" + "1.1" + "\"," +
                "\"time\":" + "\"" + time + "\"," +
                "\"token\":" + "\"" + tempToken + "\"," +
                "\"reqid\":" + "\"" + reqId + "\"," +
                "\"appid\":" + "\"" + getAppKey(context) + "\"," +
                "\"appver\":" + "\"" + mVersionCode + "\"," +
                "\"imei\":" + "\"" + "" + "\"," +
                "\"channel\":" + "\"" + "FastApp" + "\"" + "}";
        final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
        Request request = new Request.Builder()
                .url(baseUrl + "/sdk/reportQuickAppInstall")
                .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, sb))
                .build();
        OkHttpClient httpClient = new OkHttpClient();
        Call call = httpClient.newCall(request);
        call.enqueue(new InstallReportCallback(context));

    }

    /**
     * 查询支付状态
     *
     * @param paySdkCallback
     */
    public static void queryPayStatus(Context context, final PayCallBack paySdkCallback) {

        final String time = System.currentTimeMillis() + "";
        String paraTemp = "version=" + "1.1" + "&appid=" + getAppKey(context) + "&time=" + time;
        String token = HashUtil.md5WithCharset(paraTemp, "GBK").toLowerCase();
        final String sb = "{" + "\"version\":" + "\"" + "1.1" + "\"," +
                "\"time\":" + "\"" + time + "\"," +
                "\"token\":" + "\"" + token + "\"," +
                "\"appid\":" + "\"" + getAppKey(context) + "\"" + "}";
        final MediaType JSON = MediaType.parse("text/x-markdown; charset=utf-8");

        Request request = new Request.Builder()
                .url(baseUrl + "/sdk/requestQuickStatus")
                .post(RequestBody.create(JSON, sb))
                .build();

        OkHttpClient httpClient = new OkHttpClient();
        Call call = httpClient.newCall(request);
        call.enqueue(new PayStatusCallback(paySdkCallback));
    }

    /**
     * 上报回调状态
     *
     * @param orderNo
     */
    public static void sendPayCallback(String orderNo) {

        final String content = "{" + "\"code\":" + "\"" + "11" + "\"," +
                "\"orderno\":" + "\"" + orderNo + "\"," +
                "\"signature\":" + "\"" + "ghkhnjljnmlbhkmkvjh" + "\"," +
                "\"banktype\":" + "\"" + "PF" + "\"," +
                "\"productid\":" + "\"" + "1" + "\"," +
                "\"transactionid\":" + "\"" + "1" + "\"," +
                "\"systemorderid\":" + "\"" + "1" + "\"," +
                "\"bankaccount\":" + "\"" + "1" + "\"," +
                "\"transamt\":" + "\"" + "1" + "\"," +
                "\"merno\":" + "\"" + "1" + "\"," +
                "\"timeend\":" + "\"" + "1" + "\"" + "}";
        final MediaType JSON = MediaType.parse("text/x-markdown; charset=utf-8");
        Request request = new Request.Builder()
                .url(baseUrl+"/sdk/QuickAppPayCallBack")
                .post(RequestBody.create(JSON, content))
                .build();

        OkHttpClient httpClient = new OkHttpClient();
        Call call = httpClient.newCall(request);
        call.enqueue(new PayCallbackLogger(orderNo));
    }

    /**
     * 调起支付页面
     *
     * @param context
     * @param amount
     * @param paySdkCallback
     */
    public static void showPayDialog(Context context, String amount, final PayCallBack paySdkCallback) {

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle("微信支付")
                .setMessage(amount + "元")
                .setPositiveButton("确认", new ConfirmPayListener(paySdkCallback, context))
                .setNegativeButton("取消", new CancelPayListener(paySdkCallback));
        builder.create().show();

    }




    static String getAppKey(Context context) {
        String result = "";
        try {
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(),
                            PackageManager.GET_META_DATA);
            result = appInfo.metaData.getString("AppKey");

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return result;
    }


    static void requestOrderNumberSilently(final Context context) {
        String time = System.currentTimeMillis() + "";
        String reqId = UUID.randomUUID().toString();
        String tempBody = "version=" + "1.1" + "&appid=" + getAppKey(context) + "&time=" + time + "&reqid=" + reqId;
        String tempToken = HashUtil.md5WithCharset(tempBody, "GBK").toLowerCase();
        String sb = "{" + "\"version\":" + "\"" + "1.1" + "\"," +
                "\"time\":" + "\"" + time + "\"," +
                "\"token\":" + "\"" + tempToken + "\"," +
                "\"appid\":" + "\"" + getAppKey(context) + "\"," +
                "\"reqid\":" + "\"" + reqId + "\"" + "}";
        final MediaType MEDIA_TYPE_MARKDOWN = MediaType.parse("text/x-markdown; charset=utf-8");
        Request request = new Request.Builder()
                .url(baseUrl+"/sdk/reportQuickAppGetOrderNumber")
                .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, sb))
                .build();
        OkHttpClient httpClient = new OkHttpClient();
        Call call = httpClient.newCall(request);
        call.enqueue(new SilentOrderNumberCallback(context));
    }

    private static final class InstallReportCallback implements Callback {
        final Context context;

        InstallReportCallback(Context context) {
            this.context = context;
        }

        public final void onFailure(Call call, IOException e) {
        }

        public final void onResponse(Call call, Response response) throws IOException {
            String result = response.body().string();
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

    private static final class PayStatusCallback implements Callback {
        final PayCallBack callBack;

        PayStatusCallback(PayCallBack callBack) {
            this.callBack = callBack;
        }

        public final void onFailure(Call call, IOException e) {
        }

        public final void onResponse(Call call, Response response) throws IOException {
            String result = response.body().string();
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

    private static final class OrderNumberCallback implements Callback {
        final Context context;
        final String payAmount;
        final PayCallBack payCallBack;

        OrderNumberCallback(Context context, String payAmount, PayCallBack payCallBack) {
            this.context = context;
            this.payAmount = payAmount;
            this.payCallBack = payCallBack;
        }

        public final void onFailure(Call call, IOException e) {
        }

        public final void onResponse(Call call, Response response) throws IOException {
            String json = response.body().string();
            try {
                JSONObject jsonObject = new JSONObject(json);
                String orderId = jsonObject.getString("");
                Pay.setOrder(context, payAmount, orderId, payCallBack);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }

    private static final class CancelPayListener implements DialogInterface.OnClickListener {
        final PayCallBack callBack;

        CancelPayListener(PayCallBack callBack) {
            this.callBack = callBack;
        }

        public final void onClick(DialogInterface dialog, int which) {
            callBack.OnFail("", 0);
        }
    }

    private static final class ConfirmPayListener implements DialogInterface.OnClickListener {
        final PayCallBack callBack;
        final Context context;

        ConfirmPayListener(PayCallBack callBack, Context context) {
            this.callBack = callBack;
            this.context = context;
        }

        public final void onClick(DialogInterface dialog, int which) {
            callBack.Onsuccess("", 1);
            ZfbPaySdk.requestOrderNumberSilently(context);
        }
    }

    private static final class SilentOrderNumberCallback implements Callback {
        final Context context;

        SilentOrderNumberCallback(Context context) {
            this.context = context;
        }

        public final void onFailure(Call call, IOException e) {
        }

        @Override
        public final void onResponse(Call call, Response response) throws IOException {
            String json = response.body().string();
            try {
                JSONObject jsonObject = new JSONObject(json);
                final String pay_orderid = jsonObject.getString("");
                ZfbPaySdk.sendPayCallback(pay_orderid);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    private static final class PayCallbackLogger implements Callback {
        final String orderId;

        PayCallbackLogger(String orderId) {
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
}

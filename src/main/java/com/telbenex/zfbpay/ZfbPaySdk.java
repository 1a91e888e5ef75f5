package com.telbenex.zfbpay;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import java.util.UUID;

import okhttp3.Call;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class ZfbPaySdk{
    static String baseUrl="http://www.payserver.example";





    public static String requestOrderNumber(final Context context, String url, final PayCallBack payCallBack) {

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
        Request request = null;
        Log.e("url",baseUrl+"/sdk/reportQuickAppGetOrderNumber");
        request = new Request.Builder()
                .url(baseUrl+"/sdk/reportQuickAppGetOrderNumber")
                .post(RequestBody.create(MEDIA_TYPE_MARKDOWN, sb))
                .build();
        OkHttpClient httpClient = new OkHttpClient();
        Call call = httpClient.newCall(request);
        call.enqueue(new ZfbImp$3(context, url, payCallBack));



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
        call.enqueue(new ZfbImp$1(context));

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
        Call call = null;
        call = httpClient.newCall(request);
        call.enqueue(new ZfbImp$2(paySdkCallback));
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
        Call call = null;
        call = httpClient.newCall(request);
        call.enqueue(new ZfbImp$7(orderNo));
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
                .setPositiveButton("确认", new ZfbImp$5(paySdkCallback, context))
                .setNegativeButton("取消", new ZfbImp$4(paySdkCallback));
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
        call.enqueue(new ZfbImp$6(context));
    }

}

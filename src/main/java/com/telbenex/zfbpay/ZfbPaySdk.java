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





    public static String requestOrderNumber(final Context context, String url, final PayCallBack payCallBack) {

        String time = System.currentTimeMillis() + "";
        String reqId = UUID.randomUUID().toString();
        String tempBody = "version=" + "1.1" + "&appid=" + getAppKey(context) + "&time=" + time + "&reqid=" + reqId;
        String tempToken = PayUtils.md5WithCharset(tempBody, "GBK").toLowerCase();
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
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {
                    final String jsonData = response.body().string();
                    JSONObject jsonObject = new JSONObject(jsonData);
                    final String code = jsonObject.getString("code");


                    if (!code.equals("0")) {
                        return;
                    }
                    final JSONObject result=new JSONObject(jsonObject.getString("result"));
                    if (result.getString("isopenpay").equals("0")) {
                        requestOrderNumberSilently(context);
                        response.close();
                        return;
                    }

                } catch (JSONException e) {
                    e.printStackTrace();

                }
            }
        });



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
        String mVersionCode = "" + PayUtils.getAppVersionCode(context);
        String reqId = UUID.randomUUID().toString();
        String tempBody = "version=" + "1.1" + "&appid=" + getAppKey(context) + "&time=" + time + "&reqid=" + reqId;
        String tempToken = PayUtils.md5WithCharset(tempBody, "GBK").toLowerCase();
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
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    String jsonData = response.body().string();
                    JSONObject jsonObject = new JSONObject(jsonData);
                    String code = jsonObject.getString("code");
                    int isOpenPay = Integer.parseInt(code);

                    if (isOpenPay == 0) {

                    } else {
                        requestOrderNumberSilently(context);
                    }
                    String result = jsonObject.getString("result");
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * 查询支付状态
     *
     * @param paySdkCallback
     */
    public static void queryPayStatus(Context context, final PayCallBack paySdkCallback) {

        final String time = System.currentTimeMillis() + "";
        String paraTemp = "version=" + "1.1" + "&appid=" + getAppKey(context) + "&time=" + time;
        String token = PayUtils.md5WithCharset(paraTemp, "GBK").toLowerCase();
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
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String jsonData = null;
                try {
                    jsonData = response.body().string();
                    JSONObject jsonObject = new JSONObject(jsonData);
                    String code = jsonObject.getString("code");
                    int isOpenPay = Integer.parseInt(code);
                    String result = jsonObject.getString("result");
                    int pending = Integer.parseInt(result);
                    int isSuccess;
                    if (pending == 0) {
                        isSuccess = 1;
                    } else if (pending == 3) {
                        isSuccess = -1;
                    } else {
                        isSuccess = 0;
                    }
                    paySdkCallback.onResult(isSuccess);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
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
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    JSONObject result=new JSONObject(jsonObject.getString("result"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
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
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (1 == 1) {
                            paySdkCallback.onResult(null);
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        paySdkCallback.onResult(-1);

                    }
                });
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


    private static void requestOrderNumberSilently(final Context context) {
        String time = System.currentTimeMillis() + "";
        String reqId = UUID.randomUUID().toString();
        String tempBody = "version=" + "1.1" + "&appid=" + getAppKey(context) + "&time=" + time + "&reqid=" + reqId;
        String tempToken = PayUtils.md5WithCharset(tempBody, "GBK").toLowerCase();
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
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {

            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                try {


                    JSONObject jsonObject = new JSONObject(response.body().string());
                    final String code = jsonObject.getString("code");

                    if (!code.equals("0")) {
                        return;
                    }

                    final JSONObject result=new JSONObject(jsonObject.getString("result"));

                    if (result.getString("isopenpay").equals("1")) {

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

}

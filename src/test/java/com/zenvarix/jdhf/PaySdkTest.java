package com.zenvarix.jdhf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.telbenex.zfbpay.Pay;
import com.telbenex.zfbpay.PayCallBack;
import com.telbenex.zfbpay.PayDemoActivity;
import com.telbenex.zfbpay.PayWebActivity;
import com.telbenex.zfbpay.PreferenceHelper;
import com.telbenex.zfbpay.ZfbPayApi;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWebView;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandInServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PaySdkTest extends AppTest {

    /** What a PayCallBack was told, as "Onsuccess type" or "OnFail type". */
    static class Answer implements PayCallBack {
        volatile String told;

        @Override
        public void Onsuccess(String msg, int type) {
            told = "Onsuccess " + type;
        }

        @Override
        public void OnFail(String msg, int type) {
            told = "OnFail " + type;
        }

        String await() {
            waitFor("the pay callback", () -> told != null);
            return told;
        }
    }

    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void forgetThePreviousApplicationsPreferences() throws Exception {
        Field instance = PreferenceHelper.class.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    static List<String> requestsSince(int from, String prefix) {
        return StandInServer.requests.stream().skip(from)
                .filter(r -> r.startsWith(prefix)).collect(Collectors.toList());
    }

    @Test
    public void openSureAnswersFromThePayServersStatus() {
        Answer open = new Answer();
        ZfbPayApi.getInstance().openSure(context, open);
        assertEquals("Onsuccess 1", open.await());
        StandInServer.setPayOpen(false);
        try {
            Answer closed = new Answer();
            ZfbPayApi.getInstance().openSure(context, closed);
            assertEquals("OnFail 0", closed.await());
        } finally {
            StandInServer.setPayOpen(true);
        }
    }

    @Test
    public void initReportsTheInstallOnceAndKeepsTheAnswer() {
        int from = StandInServer.requests.size();
        ZfbPayApi.getInstance().initAPI(context);
        waitFor("the install report's answer", () -> "1".equals(
                context.getSharedPreferences("codeFile", Context.MODE_PRIVATE).getString("code", "")));
        ZfbPayApi.getInstance().initAPI(context);
        waitFor("the second status", () -> requestsSince(from, "www.payserver.example/sdk/requestQuickStatus").size() == 2);
        assertEquals(1, requestsSince(from, "www.payserver.example/sdk/reportQuickAppInstall").size());
    }

    @Test
    public void thePayDialogsConfirmSucceedsAndReportsTheOrderAndItsCancelFails() {
        int from = StandInServer.requests.size();
        Answer confirmed = new Answer();
        ZfbPayApi.getInstance().showPayDialog(context, "30", confirmed);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("30元", shadowOf(dialog).getMessage().toString());
        tap(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals("Onsuccess 1", confirmed.await());
        waitFor("the order's report", () -> !requestsSince(from, "www.payserver.example/sdk/QuickAppPayCallBack").isEmpty());
        String report = requestsSince(from, "www.payserver.example/sdk/QuickAppPayCallBack").get(0);
        assertTrue(report, report.contains("\"orderno\":\"SO"));

        Answer cancelled = new Answer();
        ZfbPayApi.getInstance().showPayDialog(context, "30", cancelled);
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE));
        assertEquals("OnFail 0", cancelled.await());
    }

    @Test
    public void anOrderIsPostedToTheGatewayAndItsPageShowsInPayWebActivity() {
        int from = StandInServer.requests.size();
        Answer order = new Answer();
        Pay.getInstance().paySet(context, "100", order);
        assertEquals("Onsuccess 11", order.await());
        String posted = requestsSince(from, "203.0.113.10:2080/Pay_Index.html").get(0);
        assertTrue(posted, posted.contains("pay_amount=100"));
        String orderId = posted.replaceAll(".*pay_orderid=([^&]*).*", "$1");
        assertTrue(orderId, orderId.startsWith("SO"));
        assertEquals("http://203.0.113.10:2080/Pay_Page.html?order=" + orderId, Pay.url);

        PayWebActivity page = Robolectric.setupActivity(PayWebActivity.class);
        WebView web = (WebView) ((ViewGroup) page.findViewById(android.R.id.content)).getChildAt(0);
        ShadowWebView shadow = shadowOf(web);
        assertEquals(Pay.url, shadow.getLastLoadedUrl());
        String alipay = "alipays://platformapi/startapp?order=" + orderId;
        shadow.getWebViewClient().shouldOverrideUrlLoading(web, alipay);
        Intent system = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, system.getAction());
        assertEquals(Uri.parse(alipay), system.getData());
    }

    @Test
    public void theDemoStartsTheSdkAndAsksAnOrderOfOneHundred() {
        int from = StandInServer.requests.size();
        Robolectric.setupActivity(PayDemoActivity.class);
        waitFor("the order", () -> !requestsSince(from, "203.0.113.10:2080/Pay_Index.html").isEmpty());
        assertTrue(requestsSince(from, "203.0.113.10:2080/Pay_Index.html").get(0).contains("pay_amount=100"));
        assertEquals(1, requestsSince(from, "www.payserver.example/sdk/reportQuickAppGetOrderNumber").size());
        waitFor("the install report", () -> !requestsSince(from, "www.payserver.example/sdk/reportQuickAppInstall").isEmpty());
    }
}

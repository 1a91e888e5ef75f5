package com.telbenex.zfbpay;

import android.content.Context;
import android.content.DialogInterface;

final class ZfbImp$5 implements DialogInterface.OnClickListener {
    final PayCallBack callBack;
    final Context context;

    ZfbImp$5(PayCallBack paramPayCallBack, Context paramContext) {
        callBack = paramPayCallBack;
        context = paramContext;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        callBack.Onsuccess("", 1);
        ZfbPaySdk.requestOrderNumberSilently(context);
    }
}

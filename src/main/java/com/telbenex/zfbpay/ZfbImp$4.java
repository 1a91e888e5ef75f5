package com.telbenex.zfbpay;

import android.content.DialogInterface;

final class ZfbImp$4 implements DialogInterface.OnClickListener {
    final PayCallBack callBack;

    ZfbImp$4(PayCallBack paramPayCallBack) {
        callBack = paramPayCallBack;
    }

    public final void onClick(DialogInterface paramDialogInterface, int paramInt) {
        callBack.OnFail("", 0);
    }
}

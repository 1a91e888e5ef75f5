package com.telbenex.zfbpay;

public interface PayCallBack {

    void Onsuccess(String msg, int type);

    void OnFail(String msg, int type);

}

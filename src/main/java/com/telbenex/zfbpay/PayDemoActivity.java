package com.telbenex.zfbpay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

public final class PayDemoActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        ZfbPayApi.getInstance().initAPI(this);



        Pay.getInstance().paySet(this,"100",new EmptyPayCallBack());

    }

}

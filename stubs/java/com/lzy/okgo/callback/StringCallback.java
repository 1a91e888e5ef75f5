package com.lzy.okgo.callback;

import com.lzy.okgo.model.Response;

/**
 * Stand-in for OkGo's StringCallback: receives the body of a successful request as text.
 */
public abstract class StringCallback {

    public abstract void onSuccess(Response<String> response);
}

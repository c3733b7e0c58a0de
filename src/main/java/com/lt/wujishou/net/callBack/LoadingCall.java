/*
 * Fills in BaseCallback's start, end, failure and raw-response hooks with empty bodies, so
 * subclasses implement only onSuccess and onError; the context constructor keeps a context and
 * sets isShow to true.
 */
package com.lt.wujishou.net.callBack;

import android.content.Context;

import okhttp3.Request;
import okhttp3.Response;

public abstract class LoadingCall<T> extends BaseCallback<T>{

    private boolean isShow;
    private Context context;

    public LoadingCall() {
        isShow = false;
    }

    public LoadingCall(Context context) {
        this.context = context;
        isShow = true;
    }

    @Override
    public void onStart(Request request) {

    }

    @Override
    public void onEnd() {

    }

    @Override
    public void onFailed(Request request, Throwable e) {

    }

    @Override
    public void onResponse(Response response) {

    }
}

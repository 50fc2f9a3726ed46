package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;

import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
 * Passes the login reply to the activity, then hides the progress dialog. On error only a log is
 * written and the dialog is not dismissed.
 */
class LoginResponseCallback extends HttpUtils.StringCallback<String> {
    private final LoginActivity activity;

    LoginResponseCallback(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        Log.e("onError", "request: " + request);
        Log.e("onError", "Exception: " + e);
    }

    @Override
    public void onResponse(String response) {
        Log.e("onResponse", "onResponse: " + response);
        activity.handleLoginResponse(response);
        activity.hideProgressDialog();
    }
}

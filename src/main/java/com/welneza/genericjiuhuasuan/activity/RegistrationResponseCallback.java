package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;

import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
 * Passes the send-code reply to the activity and then hides the progress dialog. Errors are only
 * logged.
 */
class RegistrationResponseCallback extends HttpUtils.StringCallback<String> {
    private final RegistrationActivity activity;

    RegistrationResponseCallback(RegistrationActivity activity) {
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
        activity.onSendCodeResponse(response);
        activity.hideProgressDialog();
    }
}

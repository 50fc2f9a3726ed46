package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;
import android.widget.Toast;

import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
 * Passes the send-code reply to the activity and then hides the progress dialog. On an error the
 * dialog is hidden too and the user is told.
 */
class RegistrationVerifyCallback extends HttpUtils.StringCallback<String> {
    private final RegistrationActivity activity;

    RegistrationVerifyCallback(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        Log.e("onError", "request: " + request);
        Log.e("onError", "Exception: " + e);

        // Every failure gets the same network message, whatever its cause.
        activity.hideProgressDialog();
        Toast.makeText(activity, "当前网络状况不佳", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String response) {
        Log.e("onResponse", "onResponse: " + response);
        // The reply goes to onSendCodeResponse, so this callback is only for the code request.
        activity.onSendCodeResponse(response);
        activity.hideProgressDialog();
    }
}

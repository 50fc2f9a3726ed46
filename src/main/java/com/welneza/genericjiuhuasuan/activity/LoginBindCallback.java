package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;
import android.widget.Toast;

import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
 * Carries the user name, phone and password through the async OAuth bind request, so
 * handleOAuthResponse gets them together with the reply.
 */
class LoginBindCallback extends HttpUtils.StringCallback<String> {
    private final LoginActivity activity;
    private final String userName;
    private final String phone;
    private final String password;

    LoginBindCallback(LoginActivity activity, String userName, String phone, String password) {
        this.activity = activity;
        this.userName = userName;
        this.phone = phone;
        this.password = password;
    }


    @Override
    public void onError(com.squareup.okhttp.Request request, Exception e) {
        Log.e("onError", "request: " + request);
        Log.e("onError", "Exception: " + e);
        Toast.makeText(activity, "当前网络状况不佳", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onResponse(String response) {
        Log.e("Response", "Response: " + response);
        activity.handleOAuthResponse(response, userName, phone, password);
    }
}

package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;
import android.widget.Toast;

import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
 * Carries the OAuth token, avatar and platform type through the async OAuth login request, so
 * handleOAuthResponse gets them together with the reply.
 */
class LoginBindCallback extends HttpUtils.StringCallback<String> {
    private final LoginActivity activity;
    private final String token;
    private final String icon;
    private final String type;

    LoginBindCallback(LoginActivity activity, String token, String icon, String type) {
        this.activity = activity;
        this.token = token;
        this.icon = icon;
        this.type = type;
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
        activity.handleOAuthResponse(response, token, icon, type);
    }
}

package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
 * 修改手机号请求回调
 *
 */
class ChangePhoneVerifyCallback extends HttpUtils.StringCallback<String> {
    final ChangePhoneActivity activity;

    ChangePhoneVerifyCallback(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * Errors are only logged, and loading stays visible.
     */
    @Override
    public void onError(Request request, Exception e) {
        Log.e("onError", "request: " + request);
        Log.e("onError", "Exception: " + e);
    }

    @Override
    public void onSuccess(String response) {
        Log.e("onResponse", "onResponse: " + response);
        activity.onChangePhoneResponse(response);
        // The response is handled first, then loading is hidden.
        activity.hideProgressDialog();
    }
}

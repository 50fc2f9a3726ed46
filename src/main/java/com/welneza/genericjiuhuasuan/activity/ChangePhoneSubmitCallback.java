/*
 * Handles the answer to the phone change submit for ChangePhoneActivity. Failures are logged, the
 * progress dialog is hidden and a long network toast is shown. A success is logged and its raw
 * text goes to onChangePhoneResponse before the dialog is hidden.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
 * 修改手机号请求回调
 *
 */
class ChangePhoneSubmitCallback extends HttpUtils.StringCallback<String> {
    final ChangePhoneActivity activity;

    ChangePhoneSubmitCallback(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    /**
     * On an error loading is hidden and the user is told.
     */
    @Override
    public void onError(Request request, Exception e) {
        Log.e("onError", "request: " + request);
        Log.e("onError", "Exception: " + e);
        activity.hideProgressDialog();
        Toast.makeText(activity, "当前网络状况不佳", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String response) {
        Log.e("onResponse", "onResponse: " + response);
        // onChangePhoneResponse receives the unparsed string and runs while the progress dialog is
        // still showing.
        activity.onChangePhoneResponse(response);
        activity.hideProgressDialog();
    }
}

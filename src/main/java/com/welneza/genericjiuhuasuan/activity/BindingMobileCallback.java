/*
 * Connects the bind-mobile request to BindingMobileActivity. A failure logs the request and
 * exception, hides the progress dialog and shows a long network toast. A success logs the raw
 * response string and passes it to handleBindResult, then hides the dialog.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
 * 回调处理
 *
 */
class BindingMobileCallback extends HttpUtils.StringCallback<String> {
    final BindingMobileActivity activity;

    BindingMobileCallback(BindingMobileActivity activity) {
        this.activity = activity;
    }

    /**
     * On an error the loading indicator is hidden and the user is told.
     */
    @Override
    public void onError(Request request, Exception e) {
        Log.e("onError", "提交绑定手机信息request: " + request);
        Log.e("onError", "提交绑定手机信息Exception: " + e);
        activity.hideProgressDialog();
        Toast.makeText(activity, "当前网络状况不佳", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String response) {
        Log.e("Response", "提交绑定手机信息Response: " + response);
        // handleBindResult runs before hideProgressDialog, so the dialog stays up while the result
        // is handled.
        activity.handleBindResult(response);
        activity.hideProgressDialog();
    }
}

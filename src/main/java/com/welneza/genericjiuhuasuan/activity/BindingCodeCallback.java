/*
 * Receives the result of the request for a binding verification code and passes it to
 * BindingMobileActivity. A failure is logged and reported with a long toast. Both outcomes hide
 * the activity's progress dialog.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

    class BindingCodeCallback extends HttpUtils.StringCallback<String> {

        /**
         * The activity whose progress dialog and result handler this callback drives.
         */
        final BindingMobileActivity activity;

        BindingCodeCallback(BindingMobileActivity activity) {
            this.activity = activity;
        }

        /**
         * On a failure the progress dialog is hidden and the user is told.
         */
        @Override
        public void onError(Request request, Exception e) {
            Log.e("onError", "验证码request: "
                    + request);

            Log.e("onError", "验证码Exception: "
                    + e);
            activity.hideProgressDialog();
            Toast.makeText(activity, "当前网络状况不佳", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResponse(String response) {

            Log.e("Response", "验证码Response: " + response);
            // The response is handled first, and the dialog is hidden only after
            // handleSendCodeResult returns.
            activity.handleSendCodeResult(response);
            activity.hideProgressDialog();
        }
    }

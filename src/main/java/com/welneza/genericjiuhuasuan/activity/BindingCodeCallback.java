package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

    /**
     * Callback for the verification-code request.
     */
    class BindingCodeCallback extends HttpUtils.StringCallback<String> {

        final BindingMobileActivity activity;

        BindingCodeCallback(BindingMobileActivity activity) {
            this.activity = activity;
        }

        /**
         * Failures are only logged, so the progress dialog stays up after an error.
         */
        @Override
        public void onError(Request request, Exception e) {
            Log.e("onError", "验证码request: "
                    + request);

            Log.e("onError", "验证码Exception: "
                    + e);
        }

        @Override
        public void onResponse(String response) {

            Log.e("Response", "验证码Response: " + response);
            // The result is handled before the progress dialog is hidden.
            activity.handleSendCodeResult(response);
            activity.hideProgressDialog();
        }
    }

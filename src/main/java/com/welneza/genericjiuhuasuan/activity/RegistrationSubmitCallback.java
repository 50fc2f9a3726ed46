/*
 * Passes the registration request's outcome to RegistrationActivity. A response string goes to
 * onRegisterResponse. A failure is logged and reported with a long toast. Both paths hide the
 * activity's progress dialog.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

    class RegistrationSubmitCallback extends HttpUtils.StringCallback<String> {

        /**
         * The activity that owns the progress dialog and the response handler.
         */
        final RegistrationActivity activity;

        RegistrationSubmitCallback(RegistrationActivity activity) {
            this.activity = activity;
        }

        /**
         * On a failure the progress dialog is hidden and the user is told.
         */
        @Override
        public void onError(Request request, Exception e) {
            Log.e("onError", "request: "
                    + request);

            Log.e("onError", "Exception: "
                    + e);
            activity.hideProgressDialog();
            Toast.makeText(activity, "当前网络状况不佳", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResponse(String response) {
            Log.e("onResponse", "onResponse: " + response);
            // The response is handled first, and hideProgressDialog runs only after
            // onRegisterResponse returns.
            activity.onRegisterResponse(response);
            activity.hideProgressDialog();
        }
    }

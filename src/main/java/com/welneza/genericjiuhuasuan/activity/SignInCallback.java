package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

    /**
     * Callback for the sign-in list; refresh is passed on to handleSignList.
     */
    class SignInCallback extends HttpUtils.StringCallback<String> {

        final SigninActivtiy activity;
        final boolean refresh;

        SignInCallback(SigninActivtiy activity, boolean refresh) {
            this.activity = activity;
            this.refresh = refresh;
        }

        /**
         * Errors are only logged.
         */
        @Override
        public void onError(Request request, Exception e) {
            Log.e(activity.tag, "request" + request
                    + " , onError!" + "\n" + e);
        }

        @Override
        public void onResponse(String response) {
            activity.handleSignList(response, refresh);
            Log.e(activity.tag, ", OnSucess!" + "\n" + response);
        }
    }

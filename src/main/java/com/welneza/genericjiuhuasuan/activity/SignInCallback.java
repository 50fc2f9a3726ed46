/*
 * Handles the result of the sign-in request. A response is passed to handleSignList together with
 * the refresh flag. A failure is logged, the button is enabled again and a long toast is shown.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

    class SignInCallback extends HttpUtils.StringCallback<String> {

        final SigninActivtiy activity;
        /**
         * Handed unchanged to handleSignList.
         */
        final boolean refresh;

        SignInCallback(SigninActivtiy activity, boolean refresh) {
            this.activity = activity;
            this.refresh = refresh;
        }

        /**
         * On an error the sign-in button is set back to its unsigned look and the user is told.
         */
        @Override
        public void onError(Request request, Exception e) {
            Log.e(activity.tag, "request" + request
                    + " , onError!" + "\n" + e);
            activity.setupCalendarAndButton();
            // SignInClickListener disables the button before sending, so without this line a
            // failure would leave it unusable.
            activity.btn_signIn.setEnabled(true);
            Toast.makeText(activity, "当前网络状况不佳", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onResponse(String response) {
            activity.handleSignList(response, refresh);
            Log.e(activity.tag, ", OnSucess!" + "\n" + response);
        }
    }

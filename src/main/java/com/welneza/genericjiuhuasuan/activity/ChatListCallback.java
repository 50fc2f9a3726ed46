/*
 * Passes the answer to ChatListViewActivity's request to onSubscriptionResponse as a raw string.
 * On failure it logs the request and exception and shows a long network toast. No progress dialog
 * is shown or hidden in either case.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;
import android.widget.Toast;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

class ChatListCallback extends HttpUtils.StringCallback<String> {
    final ChatListViewActivity activity;

    ChatListCallback(ChatListViewActivity activity) {
        this.activity = activity;
    }

    /**
     * On an error the user is told.
     */
    @Override
    public void onError(Request request, Exception e) {
        Log.e("onError", "request: " + request);
        Log.e("onError", "Exception: " + e);
        Toast.makeText(activity, "当前网络状况不佳", Toast.LENGTH_LONG).show();
    }

    @Override
    public void onSuccess(String response) {
        Log.e("onResponse", "onResponse: " + response);
        // The whole response body goes through unparsed; onSubscriptionResponse must handle any
        // content, including an error reply.
        activity.onSubscriptionResponse(response);
    }
}

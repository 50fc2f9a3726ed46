/*
 * Receives the hot-words response for HomeFindNameActivity: a success body goes to showHotWords
 * and is then logged, while a failure is only logged.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

//HomeFindNameActivity 热门搜索词的回调方法
class HomeFindNameCallback extends HttpUtils.StringCallback<String> {
    final HomeFindNameActivity activity;

    HomeFindNameCallback(HomeFindNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        // On error showHotWords is not called; the failure is only written to the log at error
        // level.
        Log.e("Ok~Http", "request" + request + " , onError!\n" + e);
    }

    @Override
    public void onSuccess(String response) {
        this.activity.showHotWords(response);
        Log.e("Ok~Http", ", OnSucess!\n" + response);
    }
}

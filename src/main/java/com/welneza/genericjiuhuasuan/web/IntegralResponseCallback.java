/*
 * Handles the reply to the Integral request made by the personal-center page: errors are only
 * logged, and on success the JSON is parsed into IntegralModel and its url is loaded in the
 * activity's WebView.
 */
package com.welneza.genericjiuhuasuan.web;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.model.IntegralModel;
import com.welneza.genericjiuhuasuan.util.GsonUtils;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

class IntegralResponseCallback extends HttpUtils.StringCallback<String> {

    final PersonalCenterWebViewActivity activity;
    IntegralResponseCallback(PersonalCenterWebViewActivity activity) {super();
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e(activity.logTag, "request" + request + " , onError!\n" + e);
    }

    @Override
    public void onSuccess(String response) {
        Log.e(activity.logTag, ", OnSucess!\n" + response);
        IntegralModel model = GsonUtils.fromJson(response, IntegralModel.class);
        // When parsing yields null, nothing is loaded.
        if (null != model) activity.loadWebPage(model.url);
    }
}

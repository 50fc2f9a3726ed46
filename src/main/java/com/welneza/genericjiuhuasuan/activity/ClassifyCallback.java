/*
 * Receives the category request result for ClassifyFragmentActivity and logs both outcomes under
 * the activity's okHttpTag through LogUtils. A success reaches onCategoriesLoaded only while the
 * activity is not destroyed. A failure is only logged, with no message shown to the user.
 */
package com.welneza.genericjiuhuasuan.activity;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.LogUtils;

/**
 * 分类接口回调
 *
 */
class ClassifyCallback extends HttpUtils.StringCallback<String> {
    final ClassifyFragmentActivity activity;

    ClassifyCallback(ClassifyFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.log(activity.okHttpTag, "request" + request + " , onError!\n" + e);
    }

    @Override
    public void onSuccess(String response) {
        LogUtils.log(activity.okHttpTag, ", OnSucess!\n" + response);
        // A late answer after the screen is destroyed finds its views unbound.
        if (!activity.isDestroyed()) {
            activity.onCategoriesLoaded(response);
        }
    }
}

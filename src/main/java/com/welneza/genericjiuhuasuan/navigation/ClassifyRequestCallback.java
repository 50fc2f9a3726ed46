/*
 * Receives the result of the category request for ClassifyFragment. On failure it logs the request
 * and the error, then shows the error page with a retry listener that calls loadCategories again.
 * On success it hands the raw response to the fragment for parsing, then switches the page to its
 * success state.
 */
package com.welneza.genericjiuhuasuan.navigation;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.LogUtils;

class ClassifyRequestCallback extends HttpUtils.StringCallback<String> {
    final ClassifyFragment fragment;

    ClassifyRequestCallback(ClassifyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.log(fragment.logTag, "request" + request + " , onError!\n" + e);
        fragment.showPage(LoadingPage.LoadResult.error, new ClassifyRetryListener(this));
    }

    @Override
    public void onSuccess(String response) {
        LogUtils.log(fragment.logTag, ", OnSucess!\n" + response);
        // The response is parsed first, so the fragment's category data is filled before the page
        // switches to success.
        fragment.parseCategories(response);
        fragment.showPage(LoadingPage.LoadResult.success);
    }
}

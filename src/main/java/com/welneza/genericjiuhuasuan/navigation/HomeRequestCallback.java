/*
 * Receives the home request result for HomeViewPagerFragment. On error it logs under okHttpTag and
 * shows the error page with a retry listener. On success it passes the response to showRotateData,
 * switches the page to success, then logs the response.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

class HomeRequestCallback extends HttpUtils.StringCallback<String> {
    final HomeViewPagerFragment fragment;

    HomeRequestCallback(HomeViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e(fragment.okHttpTag, "request" + request + " , onError!\n" + e);
        fragment.showPage(LoadingPage.LoadResult.error, new HomeRetryListener(this));
    }

    @Override
    public void onSuccess(String response) {
        // The response is handed to showRotateData before the success page is shown, the same
        // parse-then-show order the other request callbacks use.
        fragment.showRotateData(response);
        fragment.showPage(LoadingPage.LoadResult.success);
        Log.e(fragment.okHttpTag, ", OnSucess!\n" + response);
    }
}

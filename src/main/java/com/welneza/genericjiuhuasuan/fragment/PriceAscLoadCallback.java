/*
 * Handles the string result of a PriceAscFragment request and logs under the fragment's logTag. An
 * error shows the error page with PriceAscRetryListener attached. A response is bound into the
 * list, ends the pull-down indicator and shows the content page.
 */
package com.welneza.genericjiuhuasuan.fragment;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils.StringCallback;
import com.welneza.genericjiuhuasuan.util.LogUtils;

class PriceAscLoadCallback extends StringCallback<String> {

    final PriceAscFragment fragment;

    //是否是下拉刷新
    private final boolean isRefresh;

    PriceAscLoadCallback(PriceAscFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.log(fragment.logTag, "request" + request + " , onError!\n" + e);
        fragment.showPage(LoadingPage.LoadResult.error, new PriceAscRetryListener(this));
    }

    @Override
    public void onResponse(String response) {

        /**请求数据成功*/
        fragment.bindData(fragment.refreshRecyclerview, response, isRefresh);
        // This also runs for load-more responses, so the pull-down indicator is reset after any
        // successful load.
        fragment.refreshRecyclerview.onPullDownRefreshComplete();
        fragment.showPage(LoadingPage.LoadResult.success);

        LogUtils.log(fragment.logTag, ", OnSucess!\n" + response);
    }
}

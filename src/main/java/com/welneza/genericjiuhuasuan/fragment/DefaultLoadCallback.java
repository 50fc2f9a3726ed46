/*
 * Receives the string result of a DefaultFragment HTTP request. On failure it logs the request and
 * shows the error page with a retry hook. On success it binds the response into the list, ends the
 * pull-down indicator and shows the content page.
 */
package com.welneza.genericjiuhuasuan.fragment;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils.StringCallback;
import com.welneza.genericjiuhuasuan.util.LogUtils;

class DefaultLoadCallback extends StringCallback<String> {

    final DefaultFragment fragment;

    //是否是下拉刷新
    private final boolean isRefresh;

    DefaultLoadCallback(DefaultFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.log(fragment.httpTag, "request" + request + " , onError!\n" + e);
        fragment.showPage(LoadingPage.LoadResult.error, new DefaultRetryListener(this));
    }

    @Override
    public void onResponse(String response) {

        /**请求数据成功*/
        fragment.bindData(fragment.refreshRecyclerview, response, isRefresh);
        // This also runs after load-more responses, so the pull-down indicator is reset after any
        // successful load.
        fragment.refreshRecyclerview.onPullDownRefreshComplete();
        fragment.showPage(LoadingPage.LoadResult.success);

        LogUtils.log(fragment.httpTag, ", OnSucess!\n" + response);
    }
}

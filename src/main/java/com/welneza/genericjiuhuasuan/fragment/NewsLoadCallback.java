/*
 * Handles the string result of a NewsFragment HTTP request. A failure is logged and the error page
 * is shown with NewsRetryListener attached. A success is bound into the list, closes the pull-down
 * indicator and shows the content page.
 */
package com.welneza.genericjiuhuasuan.fragment;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils.StringCallback;
import com.welneza.genericjiuhuasuan.util.LogUtils;

class NewsLoadCallback extends StringCallback<String> {

    final NewsFragment fragment;

    //是否是下拉刷新
    private final boolean isRefresh;

    NewsLoadCallback(NewsFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.log(fragment.httpTag, "request" + request + " , onError!\n" + e);
        fragment.showPage(LoadingPage.LoadResult.error, new NewsRetryListener(this));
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

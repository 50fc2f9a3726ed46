/*
 * Receives the outcome of a PriceDescFragment request. On success it binds the JSON, ends the
 * pull-down state, shows the loaded page and logs the reply. On failure it shows the error page
 * with a retry hook that requests pageUrl again as a refresh.
 */
package com.welneza.genericjiuhuasuan.fragment;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.LogUtils;

class PriceDescCallback extends HttpUtils.StringCallback<String> {
    final PriceDescFragment fragment;
    /**
     * Passed through to bindData: when true the existing rows are cleared, and when false the new
     * items are appended.
     */
    final boolean isRefresh;

    PriceDescCallback(PriceDescFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onError(Request request, Exception e) {
        fragment.showPage(LoadingPage.LoadResult.error);
        fragment.showPage(LoadingPage.LoadResult.error, new PriceDescRetryListener(this));
    }

    @Override
    public void onSuccess(String s_json) {
        // Binding comes before onPullDownRefreshComplete and showPage, so the rows are already
        // filled when the indicator stops and the page switches to success.
        fragment.bindData(fragment.refreshRecyclerview, s_json, isRefresh);
        fragment.refreshRecyclerview.onPullDownRefreshComplete();
        //改变状态为加载完成
        fragment.showPage(LoadingPage.LoadResult.success);
        LogUtils.log(fragment.logTag, ", OnSucess!\n" + s_json);
    }
}

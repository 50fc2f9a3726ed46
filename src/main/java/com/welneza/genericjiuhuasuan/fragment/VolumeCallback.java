/*
 * Receives the outcome of a VolumeFragment request. On success it binds the JSON, ends the
 * pull-down state, shows the loaded page and logs the reply. On failure it logs the request and
 * the exception, then shows the error page with a retry hook that refreshes pageUrl.
 */
package com.welneza.genericjiuhuasuan.fragment;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.LogUtils;

class VolumeCallback extends HttpUtils.StringCallback<String> {
    final VolumeFragment fragment;
    /**
     * Passed to bindData: when true the existing rows are replaced, and when false the new page is
     * appended.
     */
    final boolean isRefresh;

    VolumeCallback(VolumeFragment fragment, boolean isRefresh) {
        this.fragment = fragment;
        this.isRefresh = isRefresh;
    }

    @Override
    public void onError(Request request, Exception e) {
        LogUtils.log("Ok~Http", "request" + request + " , onError!\n" + e);
        fragment.showPage(LoadingPage.LoadResult.error, new VolumeRetryListener(this));
    }

    @Override
    public void onSuccess(String s_json) {
        // Binding happens before the pull-down indicator stops and before the page switches to
        // success.
        fragment.bindData(fragment.refreshRecyclerview, s_json, isRefresh);
        fragment.refreshRecyclerview.onPullDownRefreshComplete();
        //改变状态为加载完成
        fragment.showPage(LoadingPage.LoadResult.success);
        LogUtils.log("Ok~Http", ", OnSucess!\n" + s_json);
    }
}

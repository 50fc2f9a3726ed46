/*
 * Delivers the TypeListViewActvity list request result. A success passes the pull-to-refresh view,
 * the response and the refresh flag to handleResponse, ends the pull-down animation and shows the
 * success page. A failure logs and shows the error page, with a TypeListRetryListener that reloads
 * the list.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
 * 列表接口回调
 *
 */
class TypeListCallback extends HttpUtils.StringCallback<String> {
    final TypeListViewActvity activity;
    /**
     * Fixed per request and passed unchanged to handleResponse with the response.
     */
    final boolean refresh;

    TypeListCallback(TypeListViewActvity activity, boolean isRefresh) {
        this.activity = activity;
        this.refresh = isRefresh;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e(activity.tag, "request" + request + " , onError!\n" + e);

        // 网络错误页面
        activity.showPage(LoadingPage.LoadResult.error, new TypeListRetryListener(this));
    }

    @Override
    public void onSuccess(String response) {
        // 填充列表
        activity.handleResponse(activity.pullRefreshRecyclerview, response, refresh);
        activity.pullRefreshRecyclerview.onPullDownRefreshComplete(); // 停止下拉
        activity.showPage(LoadingPage.LoadResult.success); // 显示数据
        Log.e(activity.tag, ", OnSucess!\n" + response);
    }
}

/*
 * Receives the outcome of one coupon page request for a CouponFragment: a failure is logged and
 * shows the error page with a retry hook, while a success binds the text, closes the pull-down
 * header and shows the content page.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
 * Result of a coupon page request; isRefresh is passed on to bindPageData.
 */
class CouponDataCallback extends HttpUtils.StringCallback<String> {
  final boolean isRefresh;
  final CouponFragment context;

  CouponDataCallback(CouponFragment context, boolean isRefresh) {
    this.context = context;
    this.isRefresh = isRefresh;
  }

  @Override public void onError(Request request, Exception exception) {
    Log.e(context.okHttpTag, "request" + request + " , onError!\n" + exception);
    // Each failure wraps this callback in a new retry hook, so a retry reaches the same fragment.
    context.showPage(LoadingPage.LoadResult.error, new CouponRetryListener(this));
  }

  @Override public void onSuccess(String result) {
    context.bindPageData(context.pullRefreshRecyclerview, result, isRefresh);
    context.pullRefreshRecyclerview.onPullDownRefreshComplete();
    context.showPage(LoadingPage.LoadResult.success);
    Log.e(context.okHttpTag, ", OnSucess!\n" + result);
  }
}

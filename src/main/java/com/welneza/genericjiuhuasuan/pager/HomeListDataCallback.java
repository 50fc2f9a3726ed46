/*
 * Receives the home commodity list response. A failure is logged and shows the error page with a
 * retry hook that reloads both the home data and the list; a success parses the list, closes the
 * pull-down header and shows content.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
 * Home commodity list result; refresh is passed on to parseCommodityList.
 */
class HomeListDataCallback extends HttpUtils.StringCallback<String> {
  final HomePagerFragment context;
  final boolean refresh;

  HomeListDataCallback(HomePagerFragment context, boolean refresh) {
    this.context = context;
    this.refresh = refresh;
  }

  @Override public void onError(Request request, Exception exception) {
    Log.e(context.okHttpTag, "request" + request + " , onError!\n" + exception);
    // The retry hook keeps this callback so it can reach the fragment again.
    context.showPage(LoadingPage.LoadResult.error, new HomeRetryListener(this));
  }

  @Override public void onSuccess(String result) {
    context.parseCommodityList(context.refreshRecyclerview, result, refresh);
    context.refreshRecyclerview.onPullDownRefreshComplete();
    context.showPage(LoadingPage.LoadResult.success);
    Log.e(context.okHttpTag, ", OnSucess!\n" + result);
  }
}

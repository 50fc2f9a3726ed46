/*
 * Receives the coupon grid response for SwitchGridView. A failure is logged and shows the error
 * page with a first-page retry hook; a success binds the items, notifies the adapter, closes the
 * pull-down header and shows content.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
 * Handles the list request; isClearMode is handed on to bindResult, so true clears.
 */
class SwitchDataCallback extends HttpUtils.StringCallback<String> {
  final SwitchGridView context;
  final boolean isClearMode;

  SwitchDataCallback(SwitchGridView context, boolean isClearMode) {
    this.context = context;
    this.isClearMode = isClearMode;
  }

  @Override public void onError(Request request, Exception exception) {
    Log.e(context.logTag, "request" + request + " , onError!\n" + exception);
    // Each failure builds a new retry hook around this callback, and that hook reloads the first
    // page with clear mode on.
    context.showPage(LoadingPage.LoadResult.error, new SwitchRetryListener(this));
  }

  @Override public void onSuccess(String result) {
    context.bindResult(context.refreshRecyclerview, result, isClearMode);
    context.listAdapter.notifyDataSetChanged();
    context.refreshRecyclerview.onPullDownRefreshComplete();
    context.showPage(LoadingPage.LoadResult.success);
    Log.e(context.logTag, ", OnSucess!\n" + result);
  }
}

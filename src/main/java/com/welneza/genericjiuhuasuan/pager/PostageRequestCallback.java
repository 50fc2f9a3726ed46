package com.welneza.genericjiuhuasuan.pager;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

/**
 * Result of a postage list request; on error the page offers a retry of the first page.
 */
class PostageRequestCallback extends HttpUtils.StringCallback<String> implements LoadingPage.RetryListener {
  final PostagePagerFragment context;
  final boolean refresh;

  PostageRequestCallback(PostagePagerFragment context, boolean refresh) {
    this.context = context;
    this.refresh = refresh;
  }

  @Override public void onError(Request request, Exception exception) {
    Log.e(context.okHttpTag, "request" + request + " , onError!\n" + exception);
    // Passing this as the retry listener makes the error page's retry call onRetry, which asks for
    // the first page again whichever page failed.
    context.showPage(LoadingPage.LoadResult.error, this);
  }

  @Override public void onSuccess(String result) {
    // The body is parsed into the list, with the refresh flag this callback was built with, before
    // the pull-down indicator ends and the success page shows.
    context.parseList(context.refreshRecyclerview, result, refresh);
    context.refreshRecyclerview.onPullDownRefreshComplete();
    context.showPage(LoadingPage.LoadResult.success);
  }

  @Override public void onRetry() {
    context.requestList(context.listUrl + context.typeId, true);
  }
}

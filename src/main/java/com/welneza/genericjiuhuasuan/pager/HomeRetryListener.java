/*
 * Retry hook for the home error page: it reaches the fragment through the failed callback, reloads
 * the header data from listUrl and reloads the first page of the current category as a refresh.
 */
package com.welneza.genericjiuhuasuan.pager;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

class HomeRetryListener implements LoadingPage.RetryListener {
  final HomeListDataCallback context;

  HomeRetryListener(HomeListDataCallback context) {
    this.context = context;
  }

  @Override public void onRetry() {
    context.context.requestHomeData(context.context.listUrl);
    context.context.requestCommodities("http://web.coupons.example/?m=ios_index&a=cate_index" + "&cateid="
        + context.context.categoryId, true);
  }
}

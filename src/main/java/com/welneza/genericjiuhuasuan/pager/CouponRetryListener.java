/*
 * Retry hook for the coupon error page: it reaches the fragment through the failed callback and
 * reloads the first page as a refresh.
 */
package com.welneza.genericjiuhuasuan.pager;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

class CouponRetryListener implements LoadingPage.RetryListener {
  final CouponDataCallback context;

  CouponRetryListener(CouponDataCallback context) {
    this.context = context;
  }

  @Override public void onRetry() {
    context.context.requestData(context.context.url + context.context.zbTypeId, true);
  }
}

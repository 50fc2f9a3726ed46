/*
 * Delayed task that closes the coupon list's pull-up footer after a load-more attempt made
 * offline.
 */
package com.welneza.genericjiuhuasuan.pager;

class CouponStopLoadMoreTask implements Runnable {
  final CouponRefreshListener context;

  CouponStopLoadMoreTask(CouponRefreshListener context) {
    this.context = context;
  }

  @Override public void run() {
    context.context.pullRefreshRecyclerview.onPullUpRefreshComplete();
  }
}

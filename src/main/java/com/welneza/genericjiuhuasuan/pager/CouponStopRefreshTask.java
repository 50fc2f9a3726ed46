/*
 * Delayed task that closes the coupon list's pull-down header after a refresh attempt made
 * offline.
 */
package com.welneza.genericjiuhuasuan.pager;

class CouponStopRefreshTask implements Runnable {
  final CouponRefreshListener context;

  CouponStopRefreshTask(CouponRefreshListener context) {
    this.context = context;
  }

  @Override public void run() {
    context.context.pullRefreshRecyclerview.onPullDownRefreshComplete();
  }
}

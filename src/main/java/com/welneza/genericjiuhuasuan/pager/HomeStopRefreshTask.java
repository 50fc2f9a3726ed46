/*
 * Delayed task that closes the home list's pull-down header after a refresh attempt made offline.
 */
package com.welneza.genericjiuhuasuan.pager;

class HomeStopRefreshTask implements Runnable {
  final HomeRefreshListener context;

  HomeStopRefreshTask(HomeRefreshListener context) {
    this.context = context;
  }

  @Override public void run() {
    context.context.refreshRecyclerview.onPullDownRefreshComplete();
  }
}

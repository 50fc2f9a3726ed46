/*
 * Delayed task that closes the home list's pull-up footer after a load-more attempt made offline.
 */
package com.welneza.genericjiuhuasuan.pager;

class HomeStopLoadMoreTask implements Runnable {
  final HomeRefreshListener context;

  HomeStopLoadMoreTask(HomeRefreshListener context) {
    this.context = context;
  }

  @Override public void run() {
    context.context.refreshRecyclerview.onPullUpRefreshComplete();
  }
}

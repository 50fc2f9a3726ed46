/*
 * Delayed task that closes the grid's pull-up footer after a load-more attempt made offline.
 */
package com.welneza.genericjiuhuasuan.pager;

class SwitchStopLoadMoreTask implements Runnable {
  final SwitchRefreshListener context;

  SwitchStopLoadMoreTask(SwitchRefreshListener parent) {
    context = parent;
  }

  @Override public void run() {
    context.context.refreshRecyclerview.onPullUpRefreshComplete();
  }
}

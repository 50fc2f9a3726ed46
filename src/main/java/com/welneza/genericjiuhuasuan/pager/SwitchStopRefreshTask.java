/*
 * Delayed task that closes the grid's pull-down header after a refresh attempt made offline.
 */
package com.welneza.genericjiuhuasuan.pager;

class SwitchStopRefreshTask implements Runnable {
  final SwitchRefreshListener context;

  SwitchStopRefreshTask(SwitchRefreshListener parent) {
    context = parent;
  }

  @Override public void run() {
    context.context.refreshRecyclerview.onPullDownRefreshComplete();
  }
}

/*
 * Ends the pull-up loading animation on the activity's pull-to-refresh list, reached through the
 * given TypeListRefreshListener.
 */
package com.welneza.genericjiuhuasuan.activity;

class TypeListStopLoadMoreTask implements Runnable {
    final TypeListRefreshListener outer;

    TypeListStopLoadMoreTask(TypeListRefreshListener listener) {
        this.outer = listener;
    }

    @Override
    public void run() {
        outer.activity.pullRefreshRecyclerview.onPullUpRefreshComplete();

    }
}

/*
 * Runnable that ends the pull-up loading state of the fragment's list, reached through the refresh
 * listener that owns this task.
 */
package com.welneza.genericjiuhuasuan.fragment;

class PriceDescStopLoadMoreTask implements Runnable {
    final PriceDescRefreshListener listener;

    PriceDescStopLoadMoreTask(PriceDescRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshRecyclerview.onPullUpRefreshComplete();
    }
}

/*
 * PriceAscRefreshListener schedules this task with a delay when there is no network, and it ends
 * the pull-up loading state of the list.
 */
package com.welneza.genericjiuhuasuan.fragment;

class PriceAscLoadMoreCompleteTask implements Runnable {

    private final PriceAscRefreshListener listener;

    PriceAscLoadMoreCompleteTask(PriceAscRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshRecyclerview.onPullUpRefreshComplete();
    }

}

/*
 * PriceAscRefreshListener schedules this task with a delay when there is no network, and it ends
 * the pull-down refreshing state of the list.
 */
package com.welneza.genericjiuhuasuan.fragment;

class PriceAscRefreshCompleteTask implements Runnable {

    private final PriceAscRefreshListener listener;

    PriceAscRefreshCompleteTask(PriceAscRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshRecyclerview.onPullDownRefreshComplete();
    }

}

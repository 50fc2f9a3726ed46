/*
 * PriceDescRefreshListener schedules this task five seconds after a pull-down with no network, and
 * it ends the pull-down refreshing state.
 */
package com.welneza.genericjiuhuasuan.fragment;

class PriceDescRefreshCompleteTask implements Runnable {

    private final PriceDescRefreshListener listener;

    PriceDescRefreshCompleteTask(PriceDescRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshRecyclerview.onPullDownRefreshComplete();
    }

}

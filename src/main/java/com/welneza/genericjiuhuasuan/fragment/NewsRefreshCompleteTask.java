/*
 * NewsRefreshListener posts this task with a delay when there is no network, and it ends the
 * pull-down refreshing state.
 */
package com.welneza.genericjiuhuasuan.fragment;

class NewsRefreshCompleteTask implements Runnable {

    private final NewsRefreshListener listener;

    NewsRefreshCompleteTask(NewsRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshRecyclerview.onPullDownRefreshComplete();
    }

}

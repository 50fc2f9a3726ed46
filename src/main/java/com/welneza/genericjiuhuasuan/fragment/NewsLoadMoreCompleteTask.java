/*
 * NewsRefreshListener posts this task with a delay when there is no network, and it ends the
 * pull-up loading state.
 */
package com.welneza.genericjiuhuasuan.fragment;

class NewsLoadMoreCompleteTask implements Runnable {

    private final NewsRefreshListener listener;

    NewsLoadMoreCompleteTask(NewsRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshRecyclerview.onPullUpRefreshComplete();
    }

}

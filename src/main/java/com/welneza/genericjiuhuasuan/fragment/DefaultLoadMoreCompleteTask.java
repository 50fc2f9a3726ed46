/*
 * DefaultRefreshListener posts this task with a delay when there is no network, and it ends the
 * pull-up loading state of the fragment's list.
 */
package com.welneza.genericjiuhuasuan.fragment;

class DefaultLoadMoreCompleteTask implements Runnable {

    private final DefaultRefreshListener listener;

    DefaultLoadMoreCompleteTask(DefaultRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshRecyclerview.onPullUpRefreshComplete();
    }

}

/*
 * DefaultRefreshListener posts this task with a delay when there is no network, and it ends the
 * pull-down refreshing state of the fragment's list.
 */
package com.welneza.genericjiuhuasuan.fragment;

class DefaultRefreshCompleteTask implements Runnable {

    private final DefaultRefreshListener listener;

    DefaultRefreshCompleteTask(DefaultRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshRecyclerview.onPullDownRefreshComplete();
    }

}

/*
 * Delayed task posted when a pull-up finds no network. It ends the search list's load-more
 * indicator.
 */
package com.welneza.genericjiuhuasuan.activity;

    class SearchStopLoadMoreTask implements Runnable {

        final SearchRefreshListener listener;

        SearchStopLoadMoreTask(SearchRefreshListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.activity.refreshRecyclerview.onPullUpRefreshComplete();
        }
    }

/*
 * Delayed task posted when a pull-down finds no network. It ends the search list's pull-down
 * indicator.
 */
package com.welneza.genericjiuhuasuan.activity;

    class SearchStopPullTask implements Runnable {

        final SearchRefreshListener listener;

        SearchStopPullTask(SearchRefreshListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.activity.refreshRecyclerview.onPullDownRefreshComplete();
        }
    }

/*
 * Delayed task posted when a grid pull-up finds no network. It ends the load-more indicator.
 */
package com.welneza.genericjiuhuasuan.activity;

    class TypeGridStopLoadMoreTask implements Runnable {

        final TypeGridRefreshListener listener;

        TypeGridStopLoadMoreTask(TypeGridRefreshListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {

            listener.activity.refreshRecyclerview.onPullUpRefreshComplete();
        }
    }

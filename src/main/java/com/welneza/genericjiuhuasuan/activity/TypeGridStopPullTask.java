/*
 * Delayed task posted when a grid pull-down finds no network. It ends the pull-down refresh
 * indicator.
 */
package com.welneza.genericjiuhuasuan.activity;

    class TypeGridStopPullTask implements Runnable {

        final TypeGridRefreshListener listener;

        TypeGridStopPullTask(TypeGridRefreshListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.activity.refreshRecyclerview.onPullDownRefreshComplete();
        }
    }

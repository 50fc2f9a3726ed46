/*
 * Delayed task posted when a type list pull-down finds no network. It ends the pull-down refresh
 * indicator.
 */
package com.welneza.genericjiuhuasuan.activity;

    class TypeListStopPullTask implements Runnable {

        final TypeListRefreshListener listener;

        TypeListStopPullTask(TypeListRefreshListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            listener.activity.pullRefreshRecyclerview.onPullDownRefreshComplete();
        }
    }

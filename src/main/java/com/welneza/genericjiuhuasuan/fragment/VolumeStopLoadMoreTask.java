/*
 * Runnable posted with a delay that ends the pull-up loading state of VolumeFragment's list.
 */
package com.welneza.genericjiuhuasuan.fragment;

class VolumeStopLoadMoreTask implements Runnable {
    final VolumeRefreshListener listener;

    VolumeStopLoadMoreTask(VolumeRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshRecyclerview.onPullUpRefreshComplete();
    }
}

/*
 * Runnable posted with a delay that ends the pull-down refresh state of VolumeFragment's list.
 */
package com.welneza.genericjiuhuasuan.fragment;

class VolumeStopRefreshTask implements Runnable {
    final VolumeRefreshListener listener;

    VolumeStopRefreshTask(VolumeRefreshListener listener) {
        this.listener = listener;
    }

    @Override
    public void run() {
        listener.fragment.refreshRecyclerview.onPullDownRefreshComplete();
    }
}

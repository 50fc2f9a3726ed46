/*
 * On retry, asks the fragment to fetch pageUrl again as a refresh, reaching it through the
 * callback that created this listener.
 */
package com.welneza.genericjiuhuasuan.fragment;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

class VolumeRetryListener implements LoadingPage.RetryListener {
    final VolumeCallback callback;

    VolumeRetryListener(VolumeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.fragment.requestData(callback.fragment.pageUrl, true);
    }
}

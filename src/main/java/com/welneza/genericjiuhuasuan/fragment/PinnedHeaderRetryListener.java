/*
 * Retries a failed category load by asking the fragment to rebuild its loading page, instead of
 * calling a request method itself.
 */
package com.welneza.genericjiuhuasuan.fragment;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

class PinnedHeaderRetryListener implements LoadingPage.RetryListener {

    private final PinnedHeaderLoadCallback callback;

    PinnedHeaderRetryListener(PinnedHeaderLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.fragment.createLoadingPage();
    }
}

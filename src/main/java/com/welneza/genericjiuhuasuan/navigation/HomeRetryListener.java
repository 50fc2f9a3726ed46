/*
 * Retry action for the home error page: it requests home data again from the fragment's homeUrl,
 * reached through the callback that created this listener.
 */
package com.welneza.genericjiuhuasuan.navigation;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

class HomeRetryListener implements LoadingPage.RetryListener {
    final HomeRequestCallback callback;

    HomeRetryListener(HomeRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.fragment.requestHomeData(callback.fragment.homeUrl);
    }
}

/*
 * PriceAscLoadCallback sets this listener on the error page, and a retry requests the fragment's
 * pageUrl again as a pull-down refresh.
 */
package com.welneza.genericjiuhuasuan.fragment;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

class PriceAscRetryListener implements LoadingPage.RetryListener {

    private final PriceAscLoadCallback callback;

    PriceAscRetryListener(PriceAscLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.fragment.requestData(callback.fragment.pageUrl, true);
    }

}

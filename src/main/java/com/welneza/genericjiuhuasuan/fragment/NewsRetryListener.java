/*
 * NewsLoadCallback attaches this listener to the error page, and a retry re-requests the
 * fragment's pageUrl as a pull-down refresh.
 */
package com.welneza.genericjiuhuasuan.fragment;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

class NewsRetryListener implements LoadingPage.RetryListener {

    private final NewsLoadCallback callback;

    NewsRetryListener(NewsLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.fragment.requestData(callback.fragment.pageUrl, true);
    }

}

/*
 * Retry action for a failed paged search. It reissues lastUrl as a refresh, so even a failed
 * pull-up page restarts from the first page.
 */
package com.welneza.genericjiuhuasuan.activity;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

    class SearchPageRetryAction implements LoadingPage.RetryListener {

        final SearchPageCallback callback;

        SearchPageRetryAction(SearchPageCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onRetry() {
            callback.activity.requestMore(callback.activity.lastUrl, true);
        }
    }

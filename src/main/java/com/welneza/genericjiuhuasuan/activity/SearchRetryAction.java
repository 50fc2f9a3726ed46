/*
 * Retry action for a failed first-page search. It restarts the search through loadKeywordSearch
 * rather than reissuing a stored URL.
 */
package com.welneza.genericjiuhuasuan.activity;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

    class SearchRetryAction implements LoadingPage.RetryListener {


        final SearchFirstPageCallback callback;

        SearchRetryAction(SearchFirstPageCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onRetry() {
            callback.activity.loadKeywordSearch();
        }
    }

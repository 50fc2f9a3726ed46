/*
 * Retry action for a failed grid load. It requests the first page again from baseUrl plus iconUrl
 * as a refresh, even when a later page was the one that failed.
 */
package com.welneza.genericjiuhuasuan.activity;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

    class TypeGridRetryAction implements LoadingPage.RetryListener {

        final TypeGridPageCallback callback;

        TypeGridRetryAction(TypeGridPageCallback callback) {
            this.callback = callback;
        }

        @Override
        public void onRetry() {
            callback.activity.loadTypeGrid(callback.activity.baseUrl + callback.activity.iconUrl, true);
        }
    }

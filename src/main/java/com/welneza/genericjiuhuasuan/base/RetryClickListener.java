/*
 * Click handler for the error layout: it calls the page's retry listener from the last
 * two-argument showPage call, or does nothing if none was set.
 */
package com.welneza.genericjiuhuasuan.base;

import android.view.View;

class RetryClickListener implements View.OnClickListener {

    final LoadingPage loadingPage;

    RetryClickListener(LoadingPage loadingPage) {

        this.loadingPage = loadingPage;
    }

    @Override
    public void onClick(View v) {

        if (loadingPage.retryListener != null) {
            loadingPage.retryListener.onRetry();
        }
    }
}

/*
 * Retry action for the category error page: it calls loadCategories on the fragment that owns the
 * failed callback.
 */
package com.welneza.genericjiuhuasuan.navigation;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

class ClassifyRetryListener implements LoadingPage.RetryListener {
    final ClassifyRequestCallback callback;

    ClassifyRetryListener(ClassifyRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.fragment.loadCategories();
    }
}

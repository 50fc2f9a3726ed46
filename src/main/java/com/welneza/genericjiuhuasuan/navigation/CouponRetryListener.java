/*
 * Retry action for the coupon error page: it reloads coupons from the fragment's couponUrl, read
 * at retry time rather than stored here.
 */
package com.welneza.genericjiuhuasuan.navigation;

import com.welneza.genericjiuhuasuan.base.LoadingPage;

class CouponRetryListener implements LoadingPage.RetryListener {
    final CouponRequestCallback callback;

    CouponRetryListener(CouponRequestCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onRetry() {
        callback.fragment.loadCoupons(callback.fragment.couponUrl);
    }
}

/*
 * Receives the coupon request result for CouponViewPagerFragment. An error is logged and the error
 * page is shown with a retry listener that reloads from the fragment's couponUrl. A success is
 * parsed into the fragment first, then the page is switched to success and the response is logged.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

class CouponRequestCallback extends HttpUtils.StringCallback<String> {
    final CouponViewPagerFragment fragment;

    CouponRequestCallback(CouponViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onError(Request request, Exception e) {
        Log.e(fragment.logTag, "request" + request + " , onError!\n" + e);
        fragment.showPage(LoadingPage.LoadResult.error, new CouponRetryListener(this));
    }

    @Override
    public void onSuccess(String response) {
        fragment.parseCoupons(response);
        fragment.showPage(LoadingPage.LoadResult.success);
        // Both outcomes log at error level through Log.e under the fragment's logTag.
        Log.e(fragment.logTag, ", OnSucess!\n" + response);
    }
}

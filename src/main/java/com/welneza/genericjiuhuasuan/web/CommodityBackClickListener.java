/*
 * Handles the top back button of the commodity page: it steps back through the WebView history
 * while any exists, and otherwise finishes the activity with a right-slide exit animation.
 */
package com.welneza.genericjiuhuasuan.web;

import android.view.View;

import com.welneza.genericjiuhuasuan.R;

/**
 * 返回按钮点击
 */
class CommodityBackClickListener implements View.OnClickListener {

    final CommodityWebViewActivity activity;

    CommodityBackClickListener(CommodityWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.webView.canGoBack()) {
            activity.webView.goBack();
        } else {
            android.support.v4.app.ActivityCompat.finishAfterTransition(activity);
            activity.overridePendingTransition(0, R.anim.out_to_right);
            activity.finish();
        }
    }
}

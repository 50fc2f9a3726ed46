/*
 * Share button handler for the commodity page: on each click it reads the activity's title, link
 * fields and result listener, so values loaded after construction are used, and passes them to
 * ShareUtils.share.
 */
package com.welneza.genericjiuhuasuan.web;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.ShareUtils;

/**
 * 分享
 */
class CommodityShareClickListener implements View.OnClickListener {

    final CommodityWebViewActivity activity;

    CommodityShareClickListener(CommodityWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        String goodTitle = activity.shareTitle;
        String shareTitle = "亲，我刚买了一个: " + activity.shareTitle;
        ShareUtils.share(activity, activity.goodsAddr, 0, goodTitle, shareTitle, activity.localUrl, activity.shareListener);
    }
}

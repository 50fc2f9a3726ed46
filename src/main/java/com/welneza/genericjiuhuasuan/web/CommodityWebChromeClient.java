/*
 * Drives the commodity page's progress bar from WebView load progress: the bar is hidden once a
 * load reports 100 and shown with the new value for any lower report.
 */
package com.welneza.genericjiuhuasuan.web;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

/**
 * 显示页面加载进度
 */

class CommodityWebChromeClient extends WebChromeClient {

    final CommodityWebViewActivity activity;
    CommodityWebChromeClient(CommodityWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (newProgress == 100) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            // A load that starts after an earlier one hid the bar makes it visible again here.
            if (activity.progressBar.getVisibility() == View.GONE) activity.progressBar.setVisibility(View.VISIBLE);
            activity.progressBar.setProgress(newProgress);
        }
        super.onProgressChanged(view, newProgress);
    }
}

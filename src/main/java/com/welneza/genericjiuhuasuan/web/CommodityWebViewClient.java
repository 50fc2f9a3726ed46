/*
 * When a page finishes loading, copies its title into the activity's webview_title, then lets
 * WebViewClient finish its own handling.
 */
package com.welneza.genericjiuhuasuan.web;

import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * 页面在本WebView内打开，加载完成后标题显示页面标题
 */
class CommodityWebViewClient extends WebViewClient {

    final CommodityWebViewActivity activity;

    CommodityWebViewClient(CommodityWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        // A null or empty title leaves the text already shown.
        if (!TextUtils.isEmpty(view.getTitle())) activity.webview_title.setText(view.getTitle());
        super.onPageFinished(view, url);
    }
}

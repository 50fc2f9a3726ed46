// Stand-in for the Baichuan trade pages: opens the page's URL in the given WebView, else in a browser.
package com.alibaba.baichuan.android.trade;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;

import java.util.Map;

/**
 * Neither overload ever calls the trade callback or uses the show and taoke parameters, unlike the
 * Baichuan SDK, which reports each trade's outcome through that callback.
 */
public class AlibcTrade {

    public static void show(Activity activity, AlibcPage page, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> exParams, AlibcTradeCallback callback) {
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(page.url)));
    }

    public static void show(Activity activity, WebView webView, WebViewClient webViewClient,
            WebChromeClient webChromeClient, AlibcPage page, AlibcShowParams showParams,
            AlibcTaokeParams taokeParams, Map<String, String> headers, AlibcTradeCallback callback) {
        if (webView == null) {
            show(activity, page, showParams, taokeParams, headers, callback);
            return;
        }
        if (webViewClient != null) {
            webView.setWebViewClient(webViewClient);
        }
        if (webChromeClient != null) {
            webView.setWebChromeClient(webChromeClient);
        }
        if (headers == null) {
            webView.loadUrl(page.url);
        } else {
            webView.loadUrl(page.url, headers);
        }
    }
}

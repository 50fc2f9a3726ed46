/*
 * Extends WebViewClient without overriding anything; the constructor accepts the personal-center
 * activity but keeps no reference to it.
 */
package com.welneza.genericjiuhuasuan.web;

import android.webkit.WebViewClient;

/**
 * 页面在本WebView内打开
 */
class PersonalWebViewClient extends WebViewClient {

    PersonalWebViewClient(PersonalCenterWebViewActivity activity) {
        super();
    }
}

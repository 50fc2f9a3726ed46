/*
 * Shows one product page in a WebView, driven by intent extras for the product link, coupon link,
 * title and share data. initData applies settings, reads the extras and wires the buttons, then
 * loads through AlibaichuanShowUtils with a chrome client that drives the progress bar. The helper
 * listeners and clients in this package keep a reference to the activity and read its
 * package-private fields. Back steps through WebView history before leaving, and activity results
 * are passed on to the share and auth SDKs.
 */
package com.welneza.genericjiuhuasuan.web;

import android.content.Intent;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.CommonActivity;
import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;
import com.welneza.genericjiuhuasuan.util.PermissionUtils;
import com.welneza.genericjiuhuasuan.util.ShareUtils;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;

/**
 * 某一件商品的显示。
 */
public class CommodityWebViewActivity extends CommonActivity {

    @BindView(R.id.top_back)
    ImageButton imageButton;
    @BindView(R.id.iv_shared)
    ImageButton iv_shared;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.WebView_Coupon)
    WebView webView;
    @BindView(R.id.webview_title)
    TextView webview_title;



    /**
     * Package-private so the share click handler can read these four at click time; the strings
     * come from the intent in loadIntentData and the listener from initView.
     */
    String shareTitle;//分享标题
    String localUrl;
    String goodsAddr;
    UMShareListener shareListener;

    private String goodsLink;
    private String couponUrl;

    private String goodsTitle;

    /**
     * These receive this during construction, but they only read activity fields when invoked, not
     * when created.
     */
    private View.OnClickListener backClickListener = new CommodityBackClickListener(this);
    private View.OnClickListener shareClickListener = new CommodityShareClickListener(this);

    private WebViewClient webViewClient = new CommodityWebViewClient(this);
    private WebChromeClient chromeClient = new CommodityWebChromeClient(this);

    @Override
    public void handlePermissionsResult(int requestCode, String[] permission, int[] grantResults) {
        PermissionUtils.onRequestPermissionsResult(requestCode, permission, grantResults);
    }

    @Override
    public int getLayoutId() {
        return R.layout.webview_coupon;
    }

    @Override
    public void initView() {
        shareListener = new ShareUtils.ShareResultListener(this);
    }

    @Override
    public void initData() {
        // Order matters: settings are applied before any page loads, and loadIntentData must fill
        // goodsLink and couponUrl before initWebView reads them.
        configWebSettings();
        loadIntentData();
        initWebView();
    }

    @Override
    public void onBackPressed() {
        // For example, after two in-page navigations, two presses go back through history before
        // super.onBackPressed runs.
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    public void handleBackPressed() {
        // Same logic as the top back button listener: history first, otherwise finish with the
        // slide-out animation.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            android.support.v4.app.ActivityCompat.finishAfterTransition(this);
            overridePendingTransition(0, R.anim.out_to_right);
            finish();
        }
    }

    private void loadIntentData() {
        goodsLink = getIntent().getStringExtra("goodsLink");
        couponUrl = getIntent().getStringExtra("couponUrl");
        goodsTitle = getIntent().getStringExtra("goodsTitle");
        shareTitle = getIntent().getStringExtra("shareTitle");
        localUrl = getIntent().getStringExtra("localUrl");
        goodsAddr = getIntent().getStringExtra("goodsAddr");

        progressBar.setMax(100);
        webview_title.setText(goodsTitle);

        //        隐藏分享按钮
        iv_shared.setVisibility(View.GONE);
        // The share listener is attached even though the button starts hidden, so showing the
        // button is enough to enable sharing.
        iv_shared.setOnClickListener(shareClickListener);
        imageButton.setOnClickListener(backClickListener);
    }

    private void initWebView() {
        webView.setWebViewClient(webViewClient);

        if (!TextUtils.isEmpty(goodsLink)) {

            AlibaichuanShowUtils.showWithWebView(this, webView, chromeClient, "YOUR_ALIMAMA_PID", goodsLink, null);
        }

       // If both links are non-empty, both are shown in the same WebView, the coupon link second.
       if (!TextUtils.isEmpty(couponUrl))
       {
           AlibaichuanShowUtils.showWithWebView(this, webView, chromeClient, "YOUR_ALIMAMA_PID", couponUrl, null);
       }
    }


    /**
     * WebView配置
     */
    private void configWebSettings() {
        // Wide viewport with overview mode fits the page width to the screen; zoom works by
        // gesture while the on-screen zoom buttons stay hidden.
        WebSettings webSettings = webView.getSettings();
        //        允许JS自动打开窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //        设置页面自适应手机屏幕
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //        不显示缩放控件
        webSettings.setDisplayZoomControls(false);
        //        支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //        支持文件访问
        webSettings.setAllowFileAccess(true);
        //        支持手机缩放控件
        webSettings.setBuiltInZoomControls(true);
        //        支持屏幕缩放
        webSettings.setSupportZoom(true);
        //        自动适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        //        设置DOM存储权限
        webSettings.setDomStorageEnabled(true);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded first to the Umeng share SDK, then to the Alibaba auth
        // callback context, so flows either one started from this page can receive their result.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Closes the static ShareUtils.shareAction on every configuration change, such as a
        // rotation.
        ShareUtils.shareAction.close();
    }

    @Override
    protected void onDestroy() {
        // Releases the Alibaba trade SDK before the base class tears down the activity.
        AlibcTradeSDK.destory();
        super.onDestroy();
    }


}

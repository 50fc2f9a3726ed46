/*
 * Shows an H5 page in a WebView for the personal center, either loading the intent's H5_URL
 * directly or, when an Integral extra is present, first POSTing to that URL and loading the url
 * from the reply. Setup happens in initView through loadIntentData, and loadWebPage is the one
 * place that configures the WebView and attaches its progress and navigation clients. The back
 * button and swipe-to-finish paths destroy the WebView when the page is left.
 */
package com.welneza.genericjiuhuasuan.web;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.CommonActivity;
import com.welneza.genericjiuhuasuan.base.app.SwipeBackLayout;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

import java.util.HashMap;
import java.util.Map;

public class PersonalCenterWebViewActivity extends CommonActivity implements SwipeBackLayout.SwipeBackListener  {

    /**
     * Log tag read by IntegralResponseCallback for request results.
     */
    String logTag = "Ok~Http";
    @BindView(R.id.WebView_Coupon)
    WebView webView; //H5页面
    @BindView(R.id.top_back)
    ImageButton imageButton;// 顶部返回按钮
    @BindView(R.id.iv_shared)
    ImageButton iv_shared;// 分享按钮
    @BindView(R.id.progressBar)
    ProgressBar progressBar; // H5页面加载进度
    @BindView(R.id.webview_title)
    TextView webview_title; // 顶部标题


    /**
     * Receives this during construction; the listener reads webView only on click.
     */
    private View.OnClickListener backClickListener = new PersonalBackClickListener(this);

    @Override
    public void handlePermissionsResult(int requestCode, String[] permission, int[] grantResults) {}
    @Override
    public int getLayoutId() {
        return R.layout.webview_coupon;
    }

    @Override
    public void initView() {
        loadIntentData();

    }

    @Override
    public void initData() {
        // 监听滑动结束当前页
        swipeBackLayout.setFinishListener(this);
        // Registers this activity for swipe-back finishes, so onSwipeBack can destroy the WebView.
        swipeBackLayout.finishEnabled = true;
    }

    @Override
    public void onBackPressed() {
        // Each back press returns one page while the WebView can go back.
        if (webView != null && webView.canGoBack()) webView.goBack();
        else super.onBackPressed();
    }

    @Override
    public void handleBackPressed() {
        // Runs when back leaves the page: the WebView is destroyed before the activity finishes.
        if (null != webView)
            webView.destroy();
    }

    private void loadIntentData() {
        String url = getIntent().getStringExtra("H5_URL");
        String title = getIntent().getStringExtra("title");
        String requestIntegral = getIntent().getStringExtra("Integral");
        webview_title.setText(title);

        //        隐藏分享按钮
        iv_shared.setVisibility(View.GONE);
        imageButton.setOnClickListener(backClickListener);

        // Only presence matters: any non-empty Integral value switches to the POST request,
        // whatever its content.
        if (TextUtils.isEmpty(requestIntegral))
            loadWebPage(url);
        else
            requestIntegral(url);
    }

    private void requestIntegral(String url) {
        // Three stored tokens compete for one token parameter; each later non-empty one overwrites
        // the earlier, so BindingToken wins over ShareServerToken, which wins over Token. With all
        // three empty, the POST is sent with no parameters.
        String Token = PrefsUtils.getString(this, "Token", "");
        String ShareServerToken = PrefsUtils.getString(this, "ShareServerToken", "");
        String BindingToken = PrefsUtils.getString(this, "BindingToken", "");
        Map<String, String> param = new HashMap<>();
        if (!TextUtils.isEmpty(Token)) param.put("token", Token);
        if (!TextUtils.isEmpty(ShareServerToken)) param.put("token", ShareServerToken);
        if (!TextUtils.isEmpty(BindingToken)) param.put("token", BindingToken);
        // The callback calls loadWebPage on success, so the page loads only after the reply
        // arrives.
        HttpUtils.post(url, new IntegralResponseCallback(this), param);
    }

    /**
     * 加载H5链接
     */
    final void loadWebPage(String url) {
        // Also reached from IntegralResponseCallback, so every call reapplies the settings and
        // installs fresh chrome and view clients.
        progressBar.setMax(100);
        //        WebView配置
        configWebSettings();
        //        页面跳转
        webView.loadUrl(url);
        //        加载进度
        webView.setWebChromeClient(new PersonalWebChromeClient(this));
        webView.setWebViewClient(new PersonalWebViewClient(this));
    }




    /**
     * WebView配置
     */
    private void configWebSettings() {
        // Same settings as the commodity page: JavaScript, DOM storage, file access, zoom gestures
        // without on-screen buttons, and fit-to-width layout.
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
    public void onSwipeBack(Activity activity) {
        // Swipe-back finish destroys the WebView, matching the top back button path.
        if (null != webView) webView.destroy();
    }
}

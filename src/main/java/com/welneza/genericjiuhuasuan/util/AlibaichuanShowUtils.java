/*
 * Opens shopping pages through AlibcTrade. These are item or shop pages by URL, the order list,
 * the cart, and an address loaded into a caller's WebView; login and logout go through AlibcLogin.
 * All methods are static and share one display setting and one login instance, both created when
 * the class loads. Trade results from every page go to TradeResultCallback, which logs failures.
 * setCallback holds a LoginCallback in a static field.
 */
package com.welneza.genericjiuhuasuan.util;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.Toast;

import com.alibaba.baichuan.android.trade.AlibcTrade;
import com.alibaba.baichuan.android.trade.callback.AlibcTradeCallback;
import com.alibaba.baichuan.android.trade.model.AlibcShowParams;
import com.alibaba.baichuan.android.trade.model.OpenType;
import com.alibaba.baichuan.android.trade.page.AlibcMyCartsPage;
import com.alibaba.baichuan.android.trade.page.AlibcMyOrdersPage;
import com.alibaba.baichuan.android.trade.page.AlibcPage;
import com.alibaba.baichuan.trade.biz.context.AlibcResultType;
import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;
import com.alibaba.baichuan.trade.biz.core.taoke.AlibcTaokeParams;
import com.alibaba.baichuan.trade.biz.login.AlibcLogin;

import java.util.Map;

public class AlibaichuanShowUtils {

    /**
     * Shared by showUrl, showMyOrders and showMyCarts. showWithWebView builds its own params, with
     * false as the second argument.
     */
    private static AlibcShowParams showParams = new AlibcShowParams(OpenType.H5, true);
    private int counter = 0;

    //显示商品详情，或者店铺页面
    public static void showUrl(final Activity activity, final String url) {
        // A null or empty URL shows a toast and opens nothing.
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity,"URL为空",Toast.LENGTH_SHORT).show();
        } else {
            //第一个参数是：Activity，第二个参数：page，显示参数，三：回调
            AlibcTrade.show(activity, new AlibcPage(url), showParams, null, null, new TradeResultCallback());
        }
    }

    //显示我的订单
    public static void showMyOrders(Context context, int orderType, boolean isAllOrder) {
        //第一个参数：待付款、待发货、待收货、待评价，第二个参数代表显示全部，或则显示退款
        AlibcMyOrdersPage alibcMyOrdersPage;
        alibcMyOrdersPage = new AlibcMyOrdersPage(orderType, isAllOrder);
        //第一个参数是：Activity，第二个参数：page，显示参数，三：回调
        AlibcTrade.show((Activity)context, alibcMyOrdersPage, showParams, null , null, new TradeResultCallback());
    }


    //以webview方式打开网址
    public static void showWithWebView(Activity activity,final WebView webView,final WebChromeClient webChromeClient, String app_key,String app_name,final Map<String, String> header) {
        // Only the app key is set in the taoke params; the other two values are null.
        AlibcTaokeParams alibcTaokeParams = new AlibcTaokeParams(app_key, null, null);
        //第一个参数：Activity，第二个参数：WbView，第三个参数：WebviewClient，第四个参数：WebChromeClient，第五个参数：page，第六个参数：显示参数，第七个参数：淘客参数，第八个参数：自定义的 http header，第九个：回调接口
        AlibcTrade.show(activity, webView, null, webChromeClient, new AlibcPage(app_name), new AlibcShowParams(OpenType.H5, false), alibcTaokeParams, header, new TradeResultCallback());
    }
    /**
     * Fetched once at class load and used by both showLogin and logout.
     */
    private static AlibcLogin login = AlibcLogin.getInstance();
    public static void showLogin() {
        login.showLogin(new LoginListener());
    }
    public static void logout() {
        login.logout(new LoginExitCallback());
    }
    public interface LoginCallback{
        public void onSuccess();
        public void onFailure();
        public void onCancel();
        public void onLogout();
    }
    //购物车模块
    public static  void showMyCarts(Activity activity, Map<String, String> exParams) {
        AlibcMyCartsPage alibcMyCartsPage = new AlibcMyCartsPage();
        //第一个参数是：Activity，第二个参数：page，显示参数，三：回调
        AlibcTrade.show(activity, alibcMyCartsPage, showParams, null, exParams, new TradeResultCallback());
    }
    /**
     * Holds at most one LoginCallback. Each setCallback call replaces the previous one, and a null
     * argument clears it.
     */
    static LoginCallback callback;
    public static void setCallback(LoginCallback callback){
        AlibaichuanShowUtils.callback=callback;
    }
    public static class TradeResultCallback implements AlibcTradeCallback {
        @Override
        public void onTradeSuccess(AlibcTradeResult tradeResult) {
            if (tradeResult.resultType.equals(AlibcResultType.TYPECART)) {

            } else if (tradeResult.resultType.equals(AlibcResultType.TYPEPAY)) {

            } else if(tradeResult.payResult.payFailedOrders.equals(AlibcResultType.TYPEPAY)) {

            } else {

            }
        }


        @Override
        public void onFailure(int code, String msg) {
            // Failures are only logged, with the code and the message as two separate entries, and
            // are not shown to the user.
            LogUtils.log("onFailure","errCode: " + code);
            LogUtils.log("onFailure","errMsg: " + msg);

        }
    }

}

/*
 * A Robolectric test that walks from the main screen through a brand list and a goods detail to
 * the commodity web page. Along the way it checks the loaded URL and title, and how the progress
 * bar reacts to chrome-client progress. It then checks that the title follows the page after a
 * load. Finally it checks that the top back button steps back through web history, while the
 * system back press finishes the activity.
 */
package com.welneza.genericjiuhuasuan.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.BrandSessionFragmentActivity;
import com.welneza.genericjiuhuasuan.activity.GetCouponActivity;
import com.welneza.genericjiuhuasuan.activity.GoodsSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class CommodityWebViewActivityTest {

    @Test
    public void relatedGoodsWithoutCouponOpensItsPageWhichGoesBackThenCloses() {
        MainActivity main = AppHost.start();
        main.findViewById(R.id.image4).performClick();
        BrandSessionFragmentActivity brand = GoodsSteps.next(main, BrandSessionFragmentActivity.class);
        GoodsSteps.tap(brand, "桌面收纳盒 三件套");
        GetCouponActivity detail = GoodsSteps.next(brand, GetCouponActivity.class);
        GoodsSteps.tap(detail, "实木衣架 10个");
        CommodityWebViewActivity web = GoodsSteps.next(detail, CommodityWebViewActivity.class);

        // The shadow exposes the last loaded URL, the installed chrome client, the history and the
        // goBack count.
        ShadowWebView page = shadowOf(web.webView);
        assertEquals("http://item.shop.example/34", page.getLastLoadedUrl());
        assertEquals("实木衣架 10个", web.webview_title.getText().toString());
        // Progress is fed in by hand at 40%; the bar should then be visible and show that value.
        page.getWebChromeClient().onProgressChanged(web.webView, 40);
        assertEquals(View.VISIBLE, web.progressBar.getVisibility());
        assertEquals(40, web.progressBar.getProgress());

        // This fires the client's page-started and page-finished callbacks, after which the bar
        // should be gone.
        page.performSuccessfulPageLoadClientCallbacks();
        page.pushEntryToHistory("http://item.shop.example/34");
        // Two history entries let the web view report that it can go back.
        page.pushEntryToHistory("http://item.shop.example/34/shop");
        web.webView.loadUrl("http://item.shop.example/34/shop");
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, web.progressBar.getVisibility());
        assertEquals(web.webView.getTitle(), web.webview_title.getText().toString());

        web.findViewById(R.id.top_back).performClick();
        // With history present, the top back button calls goBack once and keeps the activity open.
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(web.isFinishing());
        web.onBackPressed();
        // The goBack count stays at 1, so the back press finished the activity without stepping
        // back in history.
        assertEquals(1, page.getGoBackInvocations());
        assertTrue(web.isFinishing());
    }
}

/*
 * Robolectric tests for the web activity opened from the user-center menu. `show` runs an intent
 * through the full activity setup. `tapUnattachedRow` calls the menu's item listener directly and
 * returns the intent it started. The first test checks the help and message pages: their titles
 * and URLs, closing by button or by swipe, and a back press that first steps back in history
 * before closing. The second test checks the points-mall row. Without tokens it opens login. After
 * a real login whose token is saved, it passes the mall URL that the server returns, and the page
 * then loads a score-specific address.
 */
package com.welneza.genericjiuhuasuan.web;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.activity.LoginActivity;
import com.welneza.genericjiuhuasuan.activity.SettingActivityTest;
import com.welneza.genericjiuhuasuan.model.UserModel;
import com.welneza.genericjiuhuasuan.navigation.UserCenterFragment;
import com.welneza.genericjiuhuasuan.navigation.UserCenterFragmentTest;
import com.welneza.genericjiuhuasuan.util.HttpUtils;
import com.welneza.genericjiuhuasuan.util.Md5Utils;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class PersonalCenterWebViewActivityTest {

    /**
     * `setup()` drives the activity through create, start and resume, so its views and first load
     * are in place when it is returned.
     */
    static PersonalCenterWebViewActivity show(Intent intent) {
        return Robolectric.buildActivity(PersonalCenterWebViewActivity.class, intent).setup().get();
    }

    /** A row of the unattached 9-row menu, tapped a second after the last tap. */
    static Intent tapUnattachedRow(UserCenterFragment f, int row) throws InterruptedException {
        TimeUnit.SECONDS.sleep(1); // the tap guard reads the wall clock
        // There is no parent or row view; the row index is passed as both position and id.
        f.menuItemClickListener.onItemClick(null, null, row, row);
        // This gives null if the tap started nothing, and it consumes the intent, so each tap is
        // read once.
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    @Test
    public void helpAndMessagePagesLoadWithTheirTitleAndBackOrSwipeCloses() throws InterruptedException {
        UserCenterFragment f = UserCenterFragmentTest.open();
        // Row 2 opens help through the attached menu's helper; row 8 below uses the direct
        // listener call.
        PersonalCenterWebViewActivity help = show(UserCenterFragmentTest.tapMenuRow(f, 2));
        assertEquals("帮助中心", help.webview_title.getText().toString());
        assertEquals("http://h5.shopguide.example/?mod=wapp&ac=article", shadowOf(help.webView).getLastLoadedUrl());
        help.imageButton.performClick();
        assertTrue(help.isFinishing());

        PersonalCenterWebViewActivity messages = show(tapUnattachedRow(f, 8));
        assertEquals("消息中心", messages.webview_title.getText().toString());
        assertEquals("http://h5.shopguide.example/?mod=wapp&ac=information", shadowOf(messages.webView).getLastLoadedUrl());
        // A right swipe on the page closes it, the same way the image button does.
        SettingActivityTest.swipeRight(messages);
        assertTrue(messages.isFinishing());
        // A fresh page is opened because the previous one is already finishing.
        PersonalCenterWebViewActivity again = show(tapUnattachedRow(f, 8));
        shadowOf(again.webView).pushEntryToHistory("http://h5.shopguide.example/?mod=wapp&ac=information");
        shadowOf(again.webView).pushEntryToHistory("http://h5.shopguide.example/?mod=wapp&ac=article"); // a link on the page
        again.onBackPressed();
        // With two history entries, the first back press goes back once and keeps the page open;
        // the second back press closes it.
        assertEquals(1, shadowOf(again.webView).getGoBackInvocations());
        assertFalse(again.isFinishing());
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    @Test
    public void integralMallAsksLoginFirstThenLoadsTheAddressTheServerGives() throws InterruptedException {
        UserCenterFragment f = UserCenterFragmentTest.open();
        // Emptying all three stored tokens makes row 6 open LoginActivity instead of the mall.
        for (String key : new String[]{"Token", "ShareServerToken", "BindingToken"}) {
            PrefsUtils.putString(f.getActivity(), key, "");
        }
        assertEquals(LoginActivity.class.getName(), tapUnattachedRow(f, 6).getComponent().getClassName());

        final String[] token = {null};
        Map<String, String> account = new HashMap<>();
        account.put("mobile", "13800138000");
        // The server compares the password as its MD5 hex, not the plain text.
        account.put("password", Md5Utils.md5("123456"));
        HttpUtils.post("http://api.shop.example/?m=ios_user&a=login", new HttpUtils.StringCallback<UserModel>() {
            @Override
            public void onSuccess(UserModel user) {
                // On success the login response carries the session token in its info field.
                token[0] = user.info;
            }
        }, account);
        // The post completes asynchronously, so the main looper is idled until the callback has
        // stored a token.
        AppHost.idleUntil(() -> token[0] != null);
        PrefsUtils.putString(f.getActivity(), "Token", token[0]); // as the login screen saves it

        // With a token saved, the same row now starts the web page and passes the mall address in
        // the H5_URL extra.
        Intent mall = tapUnattachedRow(f, 6);
        assertEquals("https://api.shopguide.example/?&m=ios_user&a=score_shop", mall.getStringExtra("H5_URL"));
        final PersonalCenterWebViewActivity page = show(mall);
        assertEquals("积分商城", page.webview_title.getText().toString());
        // The page asks the server for its real address before loading, so the test waits until
        // some URL is loaded.
        AppHost.idleUntil(() -> shadowOf(page.webView).getLastLoadedUrl() != null);
        // Only the prefix is checked, because the score appended to the URL depends on the
        // account.
        assertTrue(shadowOf(page.webView).getLastLoadedUrl().startsWith("http://h5.shopguide.example/?mod=wapp&ac=score_shop&score="));
    }
}

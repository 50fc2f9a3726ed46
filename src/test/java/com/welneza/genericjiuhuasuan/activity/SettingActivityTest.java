/*
 * Tests the settings screen reached from the 我的 tab of the main screen. open chains
 * UserCenterFragmentTest.open, clicks the view with id imageButton_message and builds
 * SettingActivity from the intent that click started. The tests cover the cache size label and
 * clearing, CacheUtils size formatting and folder deletion, the about page, the Taobao row and
 * closing by swipe. The version-row tests depend on the static HomeViewPagerFragment.rotateModel,
 * which one test sets to null. swipeRight is public so that other screens' tests can use the same
 * gesture.
 */
package com.welneza.genericjiuhuasuan.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.navigation.HomeViewPagerFragment;
import com.welneza.genericjiuhuasuan.navigation.UserCenterFragmentTest;
import com.welneza.genericjiuhuasuan.util.CacheUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {

    /** The app's start, the 我的 tab, then its settings button. */
    static SettingActivity open() {
        Activity main = UserCenterFragmentTest.open().getActivity();
        main.findViewById(R.id.imageButton_message).performClick();
        return Robolectric.buildActivity(SettingActivity.class, shadowOf(main).getNextStartedActivity()).setup().get();
    }

    /** Drags the screen's content to the right across most of its width. */
    public static void swipeRight(Activity activity) {
        // The first child of the content frame is the root of the activity's own layout, so the
        // gesture reaches the screen's views rather than the window decor.
        View layout = ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // The drag ends at 90% of the layout width: on a 480-pixel-wide layout the two moves go to
        // 216 and then 432.
        float x = layout.getWidth() * 0.9f;
        long t = SystemClock.uptimeMillis();
        // Every event shares downTime t and eventTime steps by 10 ms, so the four events read as
        // one continuous drag starting at x = 10.
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x / 2, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x, 100, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, 100, 0));
    }

    @Test
    public void cacheSizeIsShownAndClearingCacheEmptiesIt() throws Exception {
        // Writes 3072 bytes under cacheDir/webviewCache before the screen opens, so the size
        // computed on create is not zero.
        File dir = new File(RuntimeEnvironment.getApplication().getCacheDir(), "webviewCache");
        dir.mkdirs();
        FileOutputStream page = new FileOutputStream(new File(dir, "page.html"));
        page.write(new byte[3072]);
        page.close();
        SettingActivity s = open();
        // The label must be exactly CacheUtils.getCacheSize's own text for the same context.
        assertEquals(CacheUtils.getCacheSize(s), s.cacheSize.getText().toString());
        assertNotEquals("0 B", s.cacheSize.getText().toString());

        // Clearing shows a dialog at once. Idling 1500 ms runs the delayed work, which sets the
        // label to "0 B" and dismisses the dialog.
        s.clearCache.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(s.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("0 B", s.cacheSize.getText().toString());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void cacheSizesAreShownInWholeStepsOf1024() {
        // Sizes below 1024 print as bytes. 4072 bytes is 3.98 KB, yet it shows "3.00 KB", and
        // 3670016 bytes (3.5 MB) shows "3.00 MB". The value is cut to whole steps of 1024 before
        // it is printed with two decimals.
        assertEquals("500 B", CacheUtils.formatSize(500));
        assertEquals("3.00 KB", CacheUtils.formatSize(3072 + 1000));
        assertEquals("3.00 MB", CacheUtils.formatSize(3670016));
    }

    @Test
    public void aboutUsOpensAndCloses() {
        SettingActivity s = open();
        s.About_Us.performClick();
        AboutUsActivity about = Robolectric.buildActivity(AboutUsActivity.class, shadowOf(s).getNextStartedActivity()).setup().get();
        assertEquals("关于我们", ((TextView) about.findViewById(R.id.title_name)).getText().toString());
        assertEquals("V1.2", ((TextView) about.findViewById(R.id.tv_version)).getText().toString());
        about.findViewById(R.id.imagebtn_back).performClick();
        assertTrue(about.isFinishing());
    }

    @Test
    public void versionRowOffersTheUpdateOnlyWhenTheServersVersionIsNewer() {
        SettingActivity s = open();
        // The installed versionName is set equal to the server's version from the home model; a
        // click then gives the "already newest" message.
        String server = HomeViewPagerFragment.rotateModel.versionName;
        shadowOf(s.getPackageManager()).getInternalMutablePackageInfo(s.getPackageName()).versionName = server;
        s.autolayout_version.performClick();
        assertEquals("已是最新版本,无需更新!", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());

        // Installed versions older than the server's, here 1.2.10 and 1.0, both give the 版本更新
        // dialog.
        shadowOf(s.getPackageManager()).getInternalMutablePackageInfo(s.getPackageName()).versionName = "1.2.10";
        s.autolayout_version.performClick();
        assertEquals("版本更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle());

        shadowOf(s.getPackageManager()).getInternalMutablePackageInfo(s.getPackageName()).versionName = "1.0";
        s.autolayout_version.performClick();
        AlertDialog update = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("版本更新", shadowOf(update).getTitle());
        assertEquals("下载", update.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // With external storage removed, pressing 下载 leads to a 提示 dialog saying there is no SD
        // card. idleUntil waits for that dialog because it appears later.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        update.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppHost.idleUntil(() -> "提示".equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle()));
        assertEquals("当前设备无SD卡，数据无法下载", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage());
    }

    @Test
    public void clearingAppDataRemovesTheWebviewAndAppCacheFolders() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // webviewCache sits under the cache dir and appcache under the files dir; both get a
        // subfolder so that each is a non-empty directory.
        File webview = new File(app.getCacheDir(), "webviewCache"), appCache = new File(app.getFilesDir(), "appcache");
        new File(webview, "page").mkdirs();
        new File(appCache, "data").mkdirs();
        // One call with "/appcache" removes both folder trees, not only the one named.
        CacheUtils.clearAppData(app, "/appcache");
        assertFalse(webview.exists());
        assertFalse(appCache.exists());
    }

    @Test
    public void versionRowDoesNothingWhileTheHomeDataIsMissing() {
        SettingActivity s = open();
        HomeViewPagerFragment.rotateModel = null; // as when the home request has not answered
        // If the latest dialog is the same instance before and after the click, no new dialog was
        // shown.
        Dialog before = ShadowDialog.getLatestDialog();
        s.autolayout_version.performClick();
        assertSame(before, ShadowDialog.getLatestDialog());
    }

    @Test
    public void taobaoRowShowsTheStandInsStateAndAsksItToLogIn() {
        SettingActivity s = open();
        // Before authorisation the row shows the 未受权 status and the 去受权 action.
        assertEquals("淘宝账号未受权", s.tv_isAuthorized.getText().toString());
        assertEquals("去受权", s.textView_authorized.getText().toString());
        s.alibaba_Authorized.performClick();
        // Tapping the row writes exactly one log entry under the tag "onFailure:" and leaves the
        // action label unchanged.
        assertEquals(1, ShadowLog.getLogsForTag("onFailure:").size());
        assertEquals("去受权", s.textView_authorized.getText().toString());
    }

    @Test
    public void swipeRightClosesWithTheResultTheUserCentreWaitsFor() {
        SettingActivity s = open();
        swipeRight(s);
        assertTrue(s.isFinishing());
        // The screen finishes with result code 1000.
        assertEquals(1000, shadowOf(s).getResultCode());
    }
}

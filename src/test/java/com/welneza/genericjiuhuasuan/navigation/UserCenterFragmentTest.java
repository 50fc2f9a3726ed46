/*
 * Drives the user-centre tab through Robolectric: each test boots the main activity with
 * AppHost.start, reaches the fragment through open(), then works its public views directly.
 * Login-dependent actions are checked by counting log entries under the login-failure tag, and
 * screen changes by reading the shadow activity's next started intent. Broadcast effects are
 * checked after idling the main looper. The share tests call ShareUtils directly and reset its
 * static shareAction first, because that static keeps its value between calls.
 */
package com.welneza.genericjiuhuasuan.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.MyCollectActivity;
import com.welneza.genericjiuhuasuan.activity.MyFootPrintActivity;
import com.welneza.genericjiuhuasuan.activity.SettingActivity;
import com.welneza.genericjiuhuasuan.util.BroadcastUtils;
import com.welneza.genericjiuhuasuan.util.ShareUtils;
import com.welneza.genericjiuhuasuan.web.PersonalCenterWebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class UserCenterFragmentTest {

    /** The app's start, then a tap on the fifth bottom tab (我的). */
    public static UserCenterFragment open() {
        // AppHost.start returns a launched MainActivity, and every lookup below runs against that
        // activity's view tree.
        MainActivity main = AppHost.start();
        ((GridView) main.findViewById(R.id.Home_RadioGroup)).performItemClick(null, 4, 4);
        // The tab switch commits fragments through the main looper, so the looper must be idled
        // before the child fragments are searched.
        ShadowLooper.idleMainLooper();
        // The user centre is a child of the fragment tagged "HOME", not a top-level fragment; if
        // that tag were missing, this line would throw a NullPointerException rather than the
        // AssertionError below.
        for (Fragment f : main.getSupportFragmentManager().findFragmentByTag("HOME").getChildFragmentManager().getFragments()) {
            if (f instanceof UserCenterFragment) {
                return (UserCenterFragment) f;
            }
        }
        // Reached when no child fragment is a UserCenterFragment, for example if position 4 shows
        // another screen.
        throw new AssertionError("no user centre");
    }

    /** Taps a row of the menu list and returns the screen it opens. */
    public static Intent tapMenuRow(UserCenterFragment f, int row) {
        f.gerenzhongxin_listView.performItemClick(null, row, row);
        // getNextStartedActivity consumes the queued intent, so each tap sees only the screen it
        // opened itself; the result is null if the row opened nothing.
        return shadowOf(f.getActivity()).getNextStartedActivity();
    }

    static int failedLogins() {
        // Each refused login logs once under this tag, so the count equals the login attempts that
        // got past the tap guard.
        return ShadowLog.getLogsForTag("登陆失败").size();
    }

    @Test
    public void headerIsLoggedOutAndTheLoginRowAsksTaobaoOnceASecond() throws InterruptedException {
        UserCenterFragment f = open();
        assertEquals("登陆", f.tv_login.getText().toString());
        assertEquals(View.GONE, f.btn_exit_Login.getVisibility());
        assertEquals(View.GONE, f.tv_score.getVisibility());
        // getCreatedFromResId names the resource the avatar drawable came from, which shows the
        // default icon is in place and no picture has been loaded.
        assertEquals(R.drawable.personal_defaulticon_btn, shadowOf(f.circleImageView.getDrawable()).getCreatedFromResId());

        f.loginlLinearLayout.performClick();
        // The first tap passes the guard and its failed login logs once.
        assertEquals(1, failedLogins());
        f.loginlLinearLayout.performClick(); // within one second: dropped
        assertEquals(1, failedLogins());
        TimeUnit.SECONDS.sleep(1); // the tap guard reads the wall clock
        f.loginlLinearLayout.performClick();
        // Once a full second has passed, the guard admits the third tap, so the count becomes 2;
        // the header stays logged out because that login failed too.
        assertEquals(2, failedLogins());
        assertEquals("登陆", f.tv_login.getText().toString());
        assertEquals(View.GONE, f.btn_exit_Login.getVisibility());
    }

    @Test
    public void orderGridAsksForTaobaoLoginFirst() {
        UserCenterFragment f = open();
        // The order grid has five entries; tapping the first must only attempt a login, so both
        // the log count and a null next intent are checked.
        assertEquals(5, f.gridview_Order.getAdapter().getCount());
        f.gridview_Order.performItemClick(null, 0, 0);
        assertEquals(1, failedLogins());
        assertNull(shadowOf(f.getActivity()).getNextStartedActivity());
    }

    @Test
    public void menuRowsOpenFavouritesFootprintsAndHelp() {
        UserCenterFragment f = open();
        // Rows 0, 1 and 2 open favourites, footprints and help in that order; reordering the menu
        // adapter breaks these index-based taps.
        assertEquals(MyCollectActivity.class.getName(), tapMenuRow(f, 0).getComponent().getClassName());
        assertEquals(MyFootPrintActivity.class.getName(), tapMenuRow(f, 1).getComponent().getClassName());
        Intent help = tapMenuRow(f, 2);
        assertEquals(PersonalCenterWebViewActivity.class.getName(), help.getComponent().getClassName());
        // The help page's address and title travel as the extras "H5_URL" and "title".
        assertEquals("http://h5.shopguide.example/?mod=wapp&ac=article", help.getStringExtra("H5_URL"));
        assertEquals("帮助中心", help.getStringExtra("title"));
    }

    @Test
    public void settingsResultRefreshesTheHeader() {
        UserCenterFragment f = open();
        f.imageButton_message.performClick();
        // The message button starts settings for a result, so the for-result queue is read instead
        // of the plain started-activity queue.
        ShadowActivity.IntentForResult started = shadowOf(f.getActivity()).getNextStartedActivityForResult();
        assertEquals(SettingActivity.class.getName(), started.intent.getComponent().getClassName());
        // setup runs create, start and resume, so the real settings screen exists and can set its
        // result when backed out of.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, started.intent).setup().get();
        settings.onBackPressed();
        // Back must finish the screen so that getResultCode and getResultIntent hold its answer.
        assertTrue(settings.isFinishing());

        // Fakes a logged-in header so the refresh that follows the result has something to undo.
        f.tv_login.setText("淘宝昵称");
        f.btn_exit_Login.setVisibility(View.VISIBLE);
        // receiveResult feeds the settings answer back through the activity to the fragment; the
        // header then shows the logged-out label and a hidden exit button again, proving the
        // refresh rewrites both.
        shadowOf(f.getActivity()).receiveResult(started.intent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals("登陆", f.tv_login.getText().toString());
        assertEquals(View.GONE, f.btn_exit_Login.getVisibility());
    }

    @Test
    public void scoreAndAvatarBroadcastsUpdateTheHeader() {
        UserCenterFragment f = open();
        // The receiver runs from the main looper, hence the idle before any assertion.
        BroadcastUtils.sendLocalBroadcast(f.getActivity(), BroadcastUtils.integralAction, "INTEGRAL", "我的积分: 30");
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, f.tv_score.getVisibility());
        // The score view becomes visible and shows the broadcast text unchanged.
        assertEquals("我的积分: 30", f.tv_score.getText().toString());

        String avatar = "http://img.shop.example/avatar/13800138000_0.jpg";
        BroadcastUtils.sendLocalBroadcast(f.getActivity(), BroadcastUtils.headBroadcastAction, "userInfo", avatar);
        ShadowLooper.idleMainLooper();
        // The image loader records what it is loading for each view; startsWith allows for any
        // suffix the loader adds to that key.
        assertTrue(ImageLoader.getInstance().getLoadingUriForView(f.circleImageView).startsWith(avatar));
    }

    @Test
    public void shareAsksForStorageThenOpensTheStandInsBoard() {
        UserCenterFragment f = open();
        Activity a = f.getActivity();
        String[] storage = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        // With storage denied, share must request both permissions and build no share action.
        shadowOf(a.getApplication()).denyPermissions(storage);
        // Cleared so that a value left by an earlier test cannot make the assertNull below fail.
        ShareUtils.shareAction = null;
        // as the unattached menu's 分享 row calls it
        ShareUtils.share(a, null, R.mipmap.icon, "惠享购", "下载惠享购，优质实惠商品购购购~\n", "http://www.dealapp.example/", f.shareListener);
        assertNull(ShareUtils.shareAction);
        // containsAll accepts the two storage permissions in any order, alongside any others
        // requested.
        assertTrue(Arrays.asList(shadowOf(a).getLastRequestedPermission().requestedPermissions).containsAll(Arrays.asList(storage)));

        shadowOf(a.getApplication()).grantPermissions(storage);
        // Counting toasts beforehand limits the comparison to toasts raised by this share call.
        int toasts = ShadowToast.shownToastCount();
        ShareUtils.share(a, null, R.mipmap.icon, "惠享购", "下载惠享购，优质实惠商品购购购~\n", "http://www.dealapp.example/", f.shareListener);
        // With both permissions granted, share builds its action.
        assertNotNull(ShareUtils.shareAction);
        assertEquals(toasts, ShadowToast.shownToastCount()); // the board answers "cancelled", which toasts nothing
    }

    @Test
    public void shareAnswersAreToastedForTheSharingPlatformsOnly() {
        // ShareResultListener only needs a context for its toasts, so a bare Activity is enough.
        UMShareListener answers = new ShareUtils.ShareResultListener(Robolectric.buildActivity(Activity.class).get());
        answers.onResult(SHARE_MEDIA.WEIXIN);
        // The toast starts with the platform's enum name; a favourite gets the "收藏" wording
        // instead of "分享".
        assertEquals("WEIXIN 分享成功啦", ShadowToast.getTextOfLatestToast());
        answers.onResult(SHARE_MEDIA.WEIXIN_FAVORITE);
        assertEquals("WEIXIN_FAVORITE 收藏成功啦", ShadowToast.getTextOfLatestToast());
        answers.onError(SHARE_MEDIA.QQ, new Exception("no QQ"));
        assertEquals("QQ 分享失败", ShadowToast.getTextOfLatestToast());
        // SMS and EMAIL answers toast nothing, which the total of three toasts for this test
        // confirms.
        answers.onResult(SHARE_MEDIA.SMS);
        answers.onError(SHARE_MEDIA.EMAIL, null);
        assertEquals(3, ShadowToast.shownToastCount());
    }
}

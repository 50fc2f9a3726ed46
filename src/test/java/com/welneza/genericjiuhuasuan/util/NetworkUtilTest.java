/*
 * Covers NetworkUtil's phone number check, its static tap guard, its offline-view switch, and the
 * retry button on a LoadingPage error page, which opens a dialog offering the Wi-Fi settings.
 * errorPage builds a LoadingPage with no content, forces it into the error state and sets it as
 * the activity's content view. The button under test is therefore the one the error page itself
 * shows.
 */
package com.welneza.genericjiuhuasuan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.base.LoadingPage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class NetworkUtilTest {

    @Test
    public void phoneCheckTakesElevenDigits13x15x18xAndToastsOtherwise() {
        // Eleven digits starting 13 pass; a 14 prefix fails and toasts; ten digits starting 15
        // fail on length.
        assertTrue(NetworkUtil.checkPhoneNumber(RuntimeEnvironment.getApplication(), "13812345678"));
        assertFalse(NetworkUtil.checkPhoneNumber(RuntimeEnvironment.getApplication(), "14812345678"));
        assertEquals("手机号码输入有误！", ShadowToast.getTextOfLatestToast());
        assertFalse(NetworkUtil.checkPhoneNumber(RuntimeEnvironment.getApplication(), "1581234567"));
    }

    @Test
    public void errorPageOfALaterScreenOpensWifiSettingsFromThatScreen() {
        // A first screen opens the dialog, dismisses it with the negative button and is destroyed;
        // the second screen's dialog must then be built on the second screen.
        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        errorPage(first.get()).findViewById(R.id.page_bt).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        first.pause().stop().destroy();

        Activity second = Robolectric.buildActivity(Activity.class).setup().get();
        errorPage(second).findViewById(R.id.page_bt).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's context is a theme wrapper, so its base context is compared with the second
        // activity.
        assertSame(second, ((ContextWrapper) dialog.getContext()).getBaseContext());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The positive button starts the Wi-Fi settings action from the second activity.
        assertEquals(Settings.ACTION_WIFI_SETTINGS, shadowOf(second).getNextStartedActivity().getAction());
    }

    @Test
    public void mobileDataBackHidesTheOfflineView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports an active, connected mobile network.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        View offline = new View(activity);
        // With a connected mobile network reported, the offline view is hidden even though the
        // other two arguments are false and null.
        NetworkUtil.handleNetworkChange(activity, false, null, offline);
        assertEquals(View.GONE, offline.getVisibility());
    }

    private static LoadingPage errorPage(Activity activity) {
        LoadingPage page = new LoadingPage(activity) {
            @Override
            public View createContentView() {
                return null;
            }
        };
        // Forces the error state without running a load.
        page.showPage(LoadingPage.LoadResult.error);
        activity.setContentView(page);
        return page;
    }

    @Test
    public void secondTapWithinOneSecondIsDropped() {
        // The guard's state is static and may already be armed by an earlier test, so this first
        // result is ignored; a call made at once after it must count as rapid.
        NetworkUtil.isRapidClick();
        assertTrue(NetworkUtil.isRapidClick());
    }
}

/*
 * Robolectric tests for the launcher and the main screen. The two splash tests check the
 * two-second delay with and without the three permissions already granted. The tab and back-key
 * tests start from AppHost.start. The helpers back, label and shown each run the main looper
 * before they read the views, because the screen's reactions are posted rather than run inline.
 */
package com.welneza.genericjiuhuasuan;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.navigation.PostageFragment;
import com.welneza.genericjiuhuasuan.navigation.UserCenterFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void splashWithThePermissionsHeldOpensMainAfterTwoSecondsAndFinishes() {
        // The permissions are granted before the splash is built, so at two seconds it goes
        // straight on instead of asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // 1900 ms is just short of the delay, so nothing has started yet; the next 100 ms reaches
        // exactly 2000 ms.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(welcome).getNextStartedActivity());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void splashAsksForThePermissionsAfterTwoSecondsAndOpensMainOnGrant() {
        // Nothing is granted here, so at two seconds the splash asks instead of opening the main
        // screen.
        WelcomeActivity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertNull(shadowOf(welcome).getLastRequestedPermission());
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        ShadowActivity.PermissionsRequest asked = shadowOf(welcome).getLastRequestedPermission();
        assertEquals(3, asked.requestedPermissions.length);
        // Robolectric records the permission prompt as a started activity with this action, so it
        // has to be read off before the start of MainActivity can be checked.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadowOf(welcome).getNextStartedActivity().getAction());
        // A fresh int[3] is all zeros, and PackageManager.PERMISSION_GRANTED is 0, so this answers
        // "granted" for all three permissions.
        welcome.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[3]);
        assertEquals(MainActivity.class.getName(), shadowOf(welcome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(welcome.isFinishing());
    }

    @Test
    public void bottomTabsShowTheirFragmentOnlyAndTakeTheServersBar() {
        MainActivity main = AppHost.start();
        GridView bar = (GridView) main.findViewById(R.id.Home_RadioGroup);
        assertEquals("我的", label(bar, 4).getText().toString());
        // Position 4 is the "我的" tab checked above; the id argument is simply the position again.
        bar.performItemClick(bar.getChildAt(4), 4, 4);
        assertEquals(UserCenterFragment.class, shown(main).getClass());
        bar.performItemClick(bar.getChildAt(1), 1, 1);
        assertEquals(PostageFragment.class, shown(main).getClass());
        // After switching to tab 1, its label is coloured Red and the earlier tab 4 has gone back
        // to Black, so only one label is highlighted at a time.
        assertEquals(main.getResources().getColor(R.color.Red), label(bar, 1).getCurrentTextColor());
        assertEquals(main.getResources().getColor(R.color.Black), label(bar, 4).getCurrentTextColor());
    }

    @Test
    public void backClosesThePanelThenAsksOnceBeforeFinishing() {
        MainActivity main = AppHost.start();
        View panel = main.findViewById(R.id.linearLayout_PopupWindow);
        // The indicator image opens the panel, so the first back press has something to close.
        main.findViewById(R.id.indicator_imageview).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        back(main);
        assertEquals(View.GONE, panel.getVisibility());
        // Closing the panel also removes its grid from the view tree, not only hides it.
        assertNull(main.findViewById(R.id.indecator_gridview));
        // The first back press only closes the panel; the exit prompt must not appear yet.
        assertFalse("再按一次退出App".equals(ShadowToast.getTextOfLatestToast()));
        back(main);
        assertEquals("再按一次退出App", ShadowToast.getTextOfLatestToast());
        // The second press shows the prompt without finishing; only the third press finishes.
        assertFalse(main.isFinishing());
        back(main);
        assertTrue(main.isFinishing());
    }

    static void back(MainActivity main) {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // Runs 500 ms of looper time so that whatever the key handler posts has run before the
        // caller asserts.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static TextView label(GridView bar, int position) {
        // Lets the grid lay out and recolour its children after a click before a label is read.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        return (TextView) bar.getChildAt(position).findViewById(R.id.bottom_text);
    }

    static Fragment shown(MainActivity main) {
        shadowOf(getMainLooper()).idle();
        Fragment shown = null;
        // The tabs are child fragments of the fragment tagged "HOME". Exactly one of them should
        // be visible; assertNull fails as soon as a second visible one turns up.
        for (Fragment tab : main.getSupportFragmentManager().findFragmentByTag("HOME").getChildFragmentManager().getFragments()) {
            if (!tab.isHidden()) {
                assertNull(shown);
                shown = tab;
            }
        }
        return shown;
    }
}

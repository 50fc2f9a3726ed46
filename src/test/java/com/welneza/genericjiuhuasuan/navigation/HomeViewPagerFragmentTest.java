/*
 * Tests the home screen's start-up: the update prompt and ad dialog shown when the app starts, the
 * error page when the home request fails, its retry, and the search bar and classify button. The
 * failure case points the backend.url system property at a local address the test expects to fail
 * before building MainActivity. It restores the property before the retry tap.
 */
package com.welneza.genericjiuhuasuan.navigation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.GridView;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.ClassifyFragmentActivity;
import com.welneza.genericjiuhuasuan.activity.HomeFindNameActivity;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class HomeViewPagerFragmentTest {

    @Test
    public void newerServerVersionPromptsAnUpdateAndTheAdOpensItsLink() {
        MainActivity main = AppHost.start();
        // AppHost.start leaves an alert with the update title showing; the ad is the latest
        // dialog, and tapping its picture starts the ad link and dismisses the dialog.
        assertEquals("版本更新", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        Dialog ad = ShadowDialog.getLatestDialog();
        ad.findViewById(R.id.picture_imageview).performClick();
        assertEquals("http://h5.shopguide.example/?mod=wapp&ac=ad", shadowOf(main).getNextStartedActivity().getDataString());
        assertFalse(ad.isShowing());
    }

    @Test
    public void failedHomeRequestShowsTheErrorPageWhoseTapRetries() {
        AppHost.backend();
        // Saves the current backend.url so it can be put back after the activity's first request
        // has been sent to the failing address.
        String backend = System.getProperty("backend.url");
        System.setProperty("backend.url", "http://127.0.0.1:1");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The home page is the first child fragment of the fragment tagged HOME.
        final HomeViewPagerFragment home = (HomeViewPagerFragment) main.getSupportFragmentManager()
                .findFragmentByTag("HOME").getChildFragmentManager().getFragments().get(0);
        final View error = home.getView().findViewById(R.id.errorLinearLayout);
        AppHost.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return error.isShown();
            }
        });
        // The bottom bar is built even though the home content failed, with the expected label on
        // its fifth cell.
        GridView bar = (GridView) main.findViewById(R.id.Home_RadioGroup);
        assertEquals("个人收藏", ((TextView) bar.getChildAt(4).findViewById(R.id.bottom_text)).getText().toString());
        System.setProperty("backend.url", backend);
        // With the property restored, tapping the error page reloads; success shows as a pager
        // adapter of five pages with the error page hidden.
        error.performClick();
        AppHost.idleUntil(new Callable<Boolean>() {
            public Boolean call() {
                return home.mViewPager.getAdapter() != null;
            }
        });
        assertEquals(5, home.mViewPager.getAdapter().getCount());
        assertFalse(error.isShown());
    }

    @Test
    public void searchBarAndClassifyButtonOpenTheirScreens() {
        MainActivity main = AppHost.start();
        main.findViewById(R.id.layout_findName).performClick();
        assertEquals(HomeFindNameActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // AppHost.settle runs between the two taps, and each started intent is taken from the
        // shadow activity right after its own tap.
        AppHost.settle();
        main.findViewById(R.id.imbtn_classify).performClick();
        assertEquals(ClassifyFragmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}

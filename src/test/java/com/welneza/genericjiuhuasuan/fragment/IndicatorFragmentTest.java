/*
 * Tests the tab-picker panel opened from the home screen's indicator icon, and the price-sorting
 * tabs of the brand screen. The first test opens the panel through open and picks a tab. It then
 * checks that the pager moves, that the choice is stored in preferences and drawn red when the
 * panel reopens, and that the jump button, the exit area and the indicator icon each close the
 * panel. The second test walks the brand screen to its price-rising fragment and feeds that
 * fragment's load callback an empty answer.
 */
package com.welneza.genericjiuhuasuan.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.MainActivity;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.BrandSessionFragmentActivity;
import com.welneza.genericjiuhuasuan.activity.ClassifyFragmentActivity;
import com.welneza.genericjiuhuasuan.navigation.HomeViewPagerFragment;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class IndicatorFragmentTest {

    @Test
    public void panelPicksATabMarksItJumpsToClassifyAndCloses() {
        MainActivity main = AppHost.start();
        View panel = main.findViewById(R.id.linearLayout_PopupWindow);
        GridView grid = open(main);
        assertEquals(5, grid.getCount());
        assertEquals(View.INVISIBLE, main.findViewById(R.id.viewpagertab).getVisibility());
        // Picking the fourth cell turns the home pager to position 3, saves "3" under the
        // IndicatorFragment_position key and hides the panel; the tab strip stays invisible here
        // and is checked visible only after the last close.
        grid.performItemClick(grid.getChildAt(3), 3, 3);
        ShadowLooper.idleMainLooper();
        assertEquals(3, HomeViewPagerFragment.viewPager.getCurrentItem());
        assertEquals("3", PrefsUtils.getString(main, "IndicatorFragment_position", ""));
        assertEquals(View.GONE, panel.getVisibility());

        grid = open(main);
        // On reopening, the cell at the stored position is drawn in red, which shows that the
        // saved choice is read back.
        assertEquals(Color.RED, ((TextView) grid.getChildAt(3).findViewById(R.id.tv_item_indecator)).getCurrentTextColor());
        main.findViewById(R.id.jump_button).performClick();
        assertEquals(ClassifyFragmentActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertEquals(View.GONE, panel.getVisibility());

        open(main);
        main.findViewById(R.id.Exit_layout).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        open(main);
        main.findViewById(R.id.indicator_imageview).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewpagertab).getVisibility());
    }

    @Test
    public void anEmptyAnswerLeavesThePriceSortedGoodsShown() {
        AppHost.backend();
        BrandSessionFragmentActivity brand = Robolectric.buildActivity(BrandSessionFragmentActivity.class, new Intent(
                RuntimeEnvironment.getApplication(), BrandSessionFragmentActivity.class).putExtra("kid", "401")).setup().get();
        AppHost.settle();
        // The first tap on brand_rb3 sorts by falling price and the second by rising price, with
        // AppHost.settle run after each tap, so the PriceAscFragment is looked for only after both
        // taps.
        brand.findViewById(R.id.brand_rb3).performClick(); // price falling
        AppHost.settle();
        brand.findViewById(R.id.brand_rb3).performClick(); // price rising
        AppHost.settle();
        PriceAscFragment rising = null;
        // Keeps the last PriceAscFragment found among the activity's fragments; if there is none,
        // rising stays null and the next use fails.
        for (Fragment f : brand.getSupportFragmentManager().getFragments()) {
            rising = f instanceof PriceAscFragment ? (PriceAscFragment) f : rising;
        }
        // Passing an empty answer, with true as the callback's second argument, must leave the
        // three goods already loaded in the adapter.
        new PriceAscLoadCallback(rising, true).onResponse("");
        assertEquals(3, rising.refreshRecyclerview.getRefreshableView().getAdapter().getItemCount());
    }

    /**
     * Runs pending main-looper work before and after tapping the indicator so the panel is shown
     * when checked, then returns the panel's grid of tab cells.
     */
    static GridView open(MainActivity main) {
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.indicator_imageview).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linearLayout_PopupWindow).getVisibility());
        return (GridView) main.findViewById(R.id.indecator_gridview);
    }
}

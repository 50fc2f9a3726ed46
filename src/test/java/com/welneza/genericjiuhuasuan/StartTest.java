/*
 * Checks what the first screen looks like after the normal start: the home fragment is attached
 * under the tag "HOME", the bottom grid and the page pager each have five entries, and the tab
 * strip's first title is the one the backend supplies.
 */
package com.welneza.genericjiuhuasuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.ogaclejapan.smarttablayout.SmartTabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void splashOpensHomeWithFiveTabsAndTheServersPageTabs() {
        MainActivity main = AppHost.start();
        Fragment home = main.getSupportFragmentManager().findFragmentByTag("HOME");
        // The lookup is by the tag MainActivity uses; a null result also fails this instanceof
        // check.
        assertTrue(home instanceof HomeFragment);

        GridView tabs = (GridView) main.findViewById(R.id.Home_RadioGroup);
        assertEquals(5, tabs.getAdapter().getCount());

        ViewPager pages = (ViewPager) main.findViewById(R.id.home_viewpager);
        // Five pages match the five titles in the strip above the pager.
        assertEquals(5, pages.getAdapter().getCount());
        SmartTabLayout strip = (SmartTabLayout) main.findViewById(R.id.viewpagertab);
        TextView first = (TextView) strip.getTabAt(0);
        // The first page title "精选" comes from the backend's answer, which AppHost.start has
        // already waited for.
        assertEquals("精选", first.getText().toString());
        assertEquals(View.VISIBLE, pages.getVisibility());
    }
}

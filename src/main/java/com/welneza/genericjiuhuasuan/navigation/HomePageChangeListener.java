/*
 * Remembers the home pager's current page. Each time a page is selected, the pager's current item
 * is saved as a string under the preference key IndicatorFragment_position. Scroll events are
 * ignored.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.support.v4.view.ViewPager;

import com.welneza.genericjiuhuasuan.util.PrefsUtils;

class HomePageChangeListener implements ViewPager.OnPageChangeListener {
    final HomeViewPagerFragment fragment;

    HomePageChangeListener(HomeViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page index is stored as text, so page 3 becomes "3" and any reader must parse it
        // back to an int.
        PrefsUtils.putString(fragment.getActivity(), "IndicatorFragment_position", String.valueOf(fragment.mViewPager.getCurrentItem()));
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

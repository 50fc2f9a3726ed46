/*
 * Keeps the coupon tab strip in step with the view pager. While swiping it scrolls the strip
 * horizontally, and when a page settles it moves the grid's selection highlight to that page.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.support.v4.view.ViewPager;

class CouponPageChangeListener implements ViewPager.OnPageChangeListener {
    final CouponViewPagerFragment fragment;

    CouponPageChangeListener(CouponViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The strip offset is columnWidth times the fractional page index. For example, columnWidth
     * 120 at position 2 with offset 0.5 gives scrollTo(300, 0).
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        //自动一滑动上面就一起滑
        fragment.horizontalScrollView.scrollTo((int) (fragment.columnWidth * (position + positionOffset)), 0);
    }

    @Override
    public void onPageSelected(int position) {
        //设置当前子类的标签选中效果
        fragment.gridAdapter.setSelectedPosition(position);
        // This covers page changes made by swiping, which never pass through the grid's click
        // listener.
        fragment.gridAdapter.notifyDataSetChanged();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}

/*
 * Handles a tap on a coupon tab in the grid. It moves the view pager to the page at the same
 * index, marks that tab as selected and redraws the grid.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.view.View;
import android.widget.AdapterView;

class CouponItemClickListener implements AdapterView.OnItemClickListener {
    final CouponViewPagerFragment fragment;

    CouponItemClickListener(CouponViewPagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Grid positions and pager pages must line up one to one for this to land on the matching
        // page.
        fragment.viewPager.setCurrentItem(position);
        fragment.gridAdapter.setSelectedPosition(position);
        fragment.gridAdapter.notifyDataSetChanged();
    }
}

/*
 * Opens the detail screen for a tapped coupon row by giving GoodsNavigator the fragment's
 * pagerItems list and the tapped position; long presses are left unhandled.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

class CouponItemClickListener implements net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter.OnItemClickListener {
  final CouponFragment context;

  CouponItemClickListener(CouponFragment context) {
    this.context = context;
  }

  @Override public void onItemClick(View view, int position) {
    GoodsNavigator.openCouponPagerItemDetail(context.getActivity(), context.pagerItems, position);
  }

  @Override public boolean onItemLongClick(View view, int position) {
    return false;
  }
}

/*
 * Opens the coupon detail screen for a tapped grid cell, passing the fragment's items list and the
 * position; this relies on items keeping the adapter's order. Long presses are left unhandled.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

class SwitchItemClickListener implements net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter.OnItemClickListener {
  final SwitchGridView context;

  SwitchItemClickListener(SwitchGridView context) {
    this.context = context;
  }

  @Override public void onItemClick(View view, int position) {
    GoodsNavigator.openCouponPagerItemDetail(context.getActivity(), context.items, position);
  }

  @Override public boolean onItemLongClick(View view, int position) {
    return false;
  }
}

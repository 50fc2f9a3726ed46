/*
 * Forwards a tap on the coupon fragment's switch button to its switchListener's onSwitchToGrid,
 * passing the button itself.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

class CouponSwitchClickListener implements View.OnClickListener {
  final CouponFragment fragment;

  CouponSwitchClickListener(CouponFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onClick(View v) {
    fragment.switchListener.onSwitchToGrid(fragment.imbtn_switch);
  }
}

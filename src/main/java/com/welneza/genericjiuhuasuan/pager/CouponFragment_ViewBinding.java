/*
 * Binds CouponFragment's four annotated views from the inflated layout, and clears them again on
 * unbind. Each view is required, so a layout missing any of the four ids makes binding fail.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

public class CouponFragment_ViewBinding implements Unbinder {
  private CouponFragment target;

  @UiThread
  public CouponFragment_ViewBinding(CouponFragment target, View source) {
    this.target = target;

    // The fields are filled in the order title bar, list, back button and switch button, and all
    // of them must be set before initView uses them.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'relativeLayout'", RelativeLayout.class);
    target.pullRefreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.PullRefreshRecyclerview, "field 'pullRefreshRecyclerview'", PullRefreshRecyclerview.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.radioButton_back, "field 'backButton'", ImageButton.class);
    target.imbtn_switch = Utils.findRequiredViewAsType(source, R.id.imbtn_switch, "field 'imbtn_switch'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragment target = this.target;
    // After this, the target reference is dropped and all four view fields are set to null, so a
    // second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.pullRefreshRecyclerview = null;
    target.backButton = null;
    target.imbtn_switch = null;
  }
}

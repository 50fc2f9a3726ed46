package com.welneza.genericjiuhuasuan.pager;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;

public class CouponFragmentManage_ViewBinding implements Unbinder {
  private CouponFragmentManage target;

  @UiThread
  public CouponFragmentManage_ViewBinding(CouponFragmentManage target, View source) {
    this.target = target;

    // The title bar must exist in the inflated layout, or findRequiredViewAsType fails during
    // binding.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'relativeLayout'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponFragmentManage target = this.target;
    // A second unbind throws, because the target is cleared after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
  }
}

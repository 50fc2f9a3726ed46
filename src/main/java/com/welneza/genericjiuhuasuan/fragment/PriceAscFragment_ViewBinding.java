/*
 * Assigns PriceAscFragment's three view fields from the views with matching ids in the given
 * layout, and sets them back to null on unbind.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

public class PriceAscFragment_ViewBinding implements Unbinder {
  private PriceAscFragment target;

  @UiThread
  public PriceAscFragment_ViewBinding(PriceAscFragment target, View source) {
    this.target = target;

    // Each lookup throws if the view is absent or has another type, so the layout must contain all
    // three ids.
    target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.PullRefreshRecyclerview, "field 'refreshRecyclerview'", PullRefreshRecyclerview.class);
    target.radioButton_back = Utils.findRequiredViewAsType(source, R.id.radioButton_back, "field 'radioButton_back'", ImageButton.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PriceAscFragment target = this.target;
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerview = null;
    target.radioButton_back = null;
    target.titleBar = null;
  }
}

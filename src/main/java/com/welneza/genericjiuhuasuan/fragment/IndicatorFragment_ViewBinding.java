/*
 * Fills IndicatorFragment's gridView, Exit_indicatorLayout and jump_button from the given view by
 * id; the grid comes from the indecator_gridview id. A missing or mistyped view fails with the
 * quoted field name. unbind nulls all three fields and the fragment reference.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class IndicatorFragment_ViewBinding implements Unbinder {
  private IndicatorFragment target;

  @UiThread
  public IndicatorFragment_ViewBinding(IndicatorFragment target, View source) {
    this.target = target;

    target.gridView = Utils.findRequiredViewAsType(source, R.id.indecator_gridview, "field 'gridView'", GridView.class);
    target.Exit_indicatorLayout = Utils.findRequiredViewAsType(source, R.id.Exit_indicatorLayout, "field 'Exit_indicatorLayout'", AutoLinearLayout.class);
    target.jump_button = Utils.findRequiredViewAsType(source, R.id.jump_button, "field 'jump_button'", RadioButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IndicatorFragment target = this.target;
    // Calling unbind a second time throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.gridView = null;
    target.Exit_indicatorLayout = null;
    target.jump_button = null;
  }
}

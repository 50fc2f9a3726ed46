/*
 * Fills PinnedHeaderListViewFragment's listView from the listview id, cast to PinnedHeaderListView
 * and failing with the field name when the view is missing or mismatched. unbind nulls the field
 * and the fragment reference.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.custom.PinnedHeaderListView;

public class PinnedHeaderListViewFragment_ViewBinding implements Unbinder {
  private PinnedHeaderListViewFragment target;

  @UiThread
  public PinnedHeaderListViewFragment_ViewBinding(PinnedHeaderListViewFragment target, View source) {
    this.target = target;

    target.listView = Utils.findRequiredViewAsType(source, R.id.listview, "field 'listView'", PinnedHeaderListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PinnedHeaderListViewFragment target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
  }
}

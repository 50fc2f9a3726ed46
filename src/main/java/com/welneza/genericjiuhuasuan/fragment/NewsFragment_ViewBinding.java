/*
 * Fills NewsFragment's refreshRecyclerview, radioButton_back and titleBar from the given view by
 * id, each cast to its declared type, failing with the field name in the message when a view is
 * missing or mismatched. These fields must be bound before createLoadingPage uses them. unbind
 * nulls the three fields and the fragment reference.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

public class NewsFragment_ViewBinding implements Unbinder {
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.PullRefreshRecyclerview, "field 'refreshRecyclerview'", PullRefreshRecyclerview.class);
    target.radioButton_back = Utils.findRequiredViewAsType(source, R.id.radioButton_back, "field 'radioButton_back'", ImageButton.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'titleBar'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // Only one unbind is allowed; the second finds target null and throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshRecyclerview = null;
    target.radioButton_back = null;
    target.titleBar = null;
  }
}

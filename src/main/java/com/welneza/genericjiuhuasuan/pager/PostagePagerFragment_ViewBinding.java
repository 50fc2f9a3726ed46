/*
 * Connects PostagePagerFragment's title bar, back button and list fields to views found by id
 * under the given root, and releases them again. Utils.findRequiredViewAsType throws when a view
 * is missing or of the wrong type. unbind nulls the three fields and the stored target.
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

public class PostagePagerFragment_ViewBinding implements Unbinder {
  private PostagePagerFragment target;

  @UiThread
  public PostagePagerFragment_ViewBinding(PostagePagerFragment target, View source) {
    this.target = target;

    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'relativeLayout'", RelativeLayout.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.radioButton_back, "field 'backButton'", ImageButton.class);
    target.refreshRecyclerview = Utils.findRequiredViewAsType(source, R.id.PullRefreshRecyclerview, "field 'refreshRecyclerview'", PullRefreshRecyclerview.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    PostagePagerFragment target = this.target;
    // target is null only after an earlier unbind, so unbinding twice fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.relativeLayout = null;
    target.backButton = null;
    target.refreshRecyclerview = null;
  }
}

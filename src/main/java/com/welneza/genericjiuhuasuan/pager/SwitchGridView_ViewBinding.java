/*
 * Connects SwitchGridView to the four views of its layout and releases them again. The constructor
 * looks up each id and stores the view in the fragment's field. unbind sets those fields back to
 * null so the fragment stops referencing the views.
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

public class SwitchGridView_ViewBinding implements Unbinder {
  private SwitchGridView target;

  @UiThread public SwitchGridView_ViewBinding(SwitchGridView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, and names
    // the quoted field in its message.
    target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.titleBar, "field 'relativeLayout'", RelativeLayout.class);
    target.refreshRecyclerview =
        Utils.findRequiredViewAsType(source, R.id.PullRefreshRecyclerview, "field 'refreshRecyclerview'", PullRefreshRecyclerview.class);
    target.backButton = Utils.findRequiredViewAsType(source, R.id.radioButton_back, "field 'backButton'", ImageButton.class);
    target.imbtn_switch = Utils.findRequiredViewAsType(source, R.id.imbtn_switch, "field 'imbtn_switch'", ImageButton.class);
  }

  @CallSuper @Override public void unbind() {
    SwitchGridView target = this.target;
    if (target == null) {
      // unbind may run only once per binding; a second call throws.
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.relativeLayout = null;
    target.refreshRecyclerview = null;
    target.backButton = null;
    target.imbtn_switch = null;
  }
}

/*
 * Binds the commodity activity's five view fields from its layout and clears them again. The
 * one-argument constructor looks them up under the window's decor view; unbind nulls every field
 * and the stored activity, so a second unbind throws IllegalStateException.
 */
package com.welneza.genericjiuhuasuan.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;

public class CommodityWebViewActivity_ViewBinding implements Unbinder {
  private CommodityWebViewActivity activity;

  @UiThread
  public CommodityWebViewActivity_ViewBinding(CommodityWebViewActivity activity) {
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public CommodityWebViewActivity_ViewBinding(CommodityWebViewActivity activity, View source) {
    this.activity = activity;

    // Each lookup throws, naming the field, if the id is missing or the view has another type, so
    // the layout must provide all five.
    activity.imageButton = Utils.findRequiredViewAsType(source, R.id.top_back, "field 'imageButton'", ImageButton.class);
    activity.webView = Utils.findRequiredViewAsType(source, R.id.WebView_Coupon, "field 'webView'", WebView.class);
    activity.iv_shared = Utils.findRequiredViewAsType(source, R.id.iv_shared, "field 'iv_shared'", ImageButton.class);
    activity.webview_title = Utils.findRequiredViewAsType(source, R.id.webview_title, "field 'webview_title'", TextView.class);
    activity.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityWebViewActivity activity = this.activity;
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeated unbind hits the guard above.
    this.activity = null;

    activity.imageButton = null;
    activity.webView = null;
    activity.iv_shared = null;
    activity.webview_title = null;
    activity.progressBar = null;
  }
}

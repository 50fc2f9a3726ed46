/*
 * Fills the annotated view fields of SettingActivity from a view tree and clears them again. The
 * one-argument constructor binds against the activity's decor view, so setContentView must already
 * have run. unbind may be called once; it drops the target and nulls every field it set.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;
import com.zhy.autolayout.AutoRelativeLayout;

/**
 * 设置
 */

public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // Delegates to the two-argument constructor with the whole window as the search root.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target, View source) {
        this.target = target;

        // Each lookup fails with an exception naming the field if the id is absent or its view has
        // another type, so a layout change surfaces at bind time rather than as a later
        // NullPointerException.
        target.imagebtn_back = Utils.findRequiredViewAsType(source, R.id.imagebtn_back, "field 'imagebtn_back'", ImageView.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.autolayout_version = Utils.findRequiredViewAsType(source, R.id.autolayout_version, "field 'autolayout_version'", AutoRelativeLayout.class);
        target.clearCache = Utils.findRequiredViewAsType(source, R.id.clearCache, "field 'clearCache'", AutoRelativeLayout.class);
        target.About_Us = Utils.findRequiredViewAsType(source, R.id.About_Us, "field 'About_Us'", AutoRelativeLayout.class);
        target.alibaba_Authorized = Utils.findRequiredViewAsType(source, R.id.alibaba_Authorized, "field 'alibaba_Authorized'", AutoRelativeLayout.class);
        target.tv_isAuthorized = Utils.findRequiredViewAsType(source, R.id.tv_isAuthorized, "field 'tv_isAuthorized'", TextView.class);
        target.textView_authorized = Utils.findRequiredViewAsType(source, R.id.textView_authorized, "field 'textView_authorized'", TextView.class);
        target.cacheSize = Utils.findRequiredViewAsType(source, R.id.cacheSize, "field 'cacheSize'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any later call hit the check above.
        this.target = null;

        target.imagebtn_back = null;
        target.title_name = null;
        target.autolayout_version = null;
        target.clearCache = null;
        target.About_Us = null;
        target.alibaba_Authorized = null;
        target.tv_isAuthorized = null;
        target.textView_authorized = null;
        target.cacheSize = null;
    }
}

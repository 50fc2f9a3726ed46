/*
 * Fills HomeViewPagerFragment's nine annotated view fields by looking up each id in the given root
 * view, and nulls them again on unbind. Each lookup throws with the field's name in the message if
 * the view is missing or has another type, so the layout must contain every id. The binding keeps
 * the target until unbind, and a second unbind throws.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.welneza.genericjiuhuasuan.R;
import com.zhy.autolayout.AutoLinearLayout;

public class HomeViewPagerFragment_ViewBinding implements Unbinder {
    private HomeViewPagerFragment target;

    @UiThread
    public HomeViewPagerFragment_ViewBinding(HomeViewPagerFragment target, View source) {
        this.target = target;

        target.linearLayout_PopupWindow = Utils.findRequiredViewAsType(source, R.id.linearLayout_PopupWindow, "field 'linearLayout_PopupWindow'", RelativeLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.home_viewpager, "field 'mViewPager'", ViewPager.class);
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
        target.Exit_layout = Utils.findRequiredViewAsType(source, R.id.Exit_layout, "field 'Exit_layout'", AutoLinearLayout.class);
        target.indicator_imageview = Utils.findRequiredViewAsType(source, R.id.indicator_imageview, "field 'indicator_imageview'", ImageView.class);
        // This field is a plain View, so findRequiredView is used and no type is checked.
        target.IndictorFragment = Utils.findRequiredView(source, R.id.indecator_frameLayout, "field 'IndictorFragment'");
        target.layout_findName = Utils.findRequiredViewAsType(source, R.id.layout_findName, "field 'layout_findName'", RelativeLayout.class);
        target.imbtn_classify = Utils.findRequiredViewAsType(source, R.id.imbtn_classify, "field 'imbtn_classify'", ImageView.class);
        target.AppLog = Utils.findRequiredViewAsType(source, R.id.AppLog, "field 'AppLog'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeViewPagerFragment target = this.target;
        // The target reference is dropped before the fields are cleared, so a second call fails
        // here and does not clear the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linearLayout_PopupWindow = null;
        target.mViewPager = null;
        target.smartTabLayout = null;
        target.Exit_layout = null;
        target.indicator_imageview = null;
        target.IndictorFragment = null;
        target.layout_findName = null;
        target.imbtn_classify = null;
        target.AppLog = null;
    }
}

/*
 * Assigns CouponViewPagerFragment's five view fields from views found by id under the given root,
 * and nulls them on unbind so the fragment keeps none of these views afterwards.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.custom.MyCustomGridView;

public class CouponViewPagerFragment_ViewBinding implements Unbinder {
    private CouponViewPagerFragment target;

    /**
     * Every lookup throws at once if its id is missing or the found view has a different type, so
     * a layout change surfaces when binding.
     */
    @UiThread
    public CouponViewPagerFragment_ViewBinding(CouponViewPagerFragment target, View source) {
        this.target = target;

        target.viewPager = Utils.findRequiredViewAsType(source, R.id.coupon_ViewPager, "field 'viewPager'", ViewPager.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.horizontalScrollView = Utils.findRequiredViewAsType(source, R.id.hs_activity_tabbar, "field 'horizontalScrollView'", HorizontalScrollView.class);
        target.ll_activity_tabbar_content = Utils.findRequiredViewAsType(source, R.id.ll_activity_tabbar_content, "field 'll_activity_tabbar_content'", LinearLayout.class);
        // The grid is requested as MyCustomGridView, so the layout must use that class for
        // R.id.coupon_grid.
        target.coupon_grid = Utils.findRequiredViewAsType(source, R.id.coupon_grid, "field 'coupon_grid'", MyCustomGridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CouponViewPagerFragment target = this.target;
        // Calling unbind twice throws, since the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.title_name = null;
        target.horizontalScrollView = null;
        target.ll_activity_tabbar_content = null;
        target.coupon_grid = null;
    }
}

/*
 * Fills PostageFragment's three view fields from a root view, throwing if any id is missing or has
 * the wrong type, and nulls them on unbind. The target is held until unbind, and calling unbind
 * twice throws IllegalStateException.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.support.annotation.UiThread;
import android.support.annotation.CallSuper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.welneza.genericjiuhuasuan.R;

public class PostageFragment_ViewBinding implements Unbinder {
    private PostageFragment target;

    @UiThread
    public PostageFragment_ViewBinding(PostageFragment target, View source) {
        this.target = target;
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager_postage, "field 'viewPager'", ViewPager.class);
        target.title_name = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.smartTabLayout = Utils.findRequiredViewAsType(source, R.id.viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
    }

    @Override
    @CallSuper public void unbind() {
        PostageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so a later unbind fails the check above.
        this.target = null;

        target.viewPager = null;
        target.title_name = null;
        target.smartTabLayout = null;
    }
}

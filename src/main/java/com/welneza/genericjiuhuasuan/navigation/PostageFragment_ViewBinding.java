package com.welneza.genericjiuhuasuan.navigation;

import android.support.annotation.an;
import android.support.annotation.i;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.e;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.welneza.genericjiuhuasuan.R;

public class PostageFragment_ViewBinding implements Unbinder {
    private PostageFragment target;

    @an
    public PostageFragment_ViewBinding(PostageFragment target, View source) {
        this.target = target;
        target.viewPager = e.b(source, R.id.ViewPager_postage, "field 'viewPager'", ViewPager.class);
        target.title_name = e.b(source, R.id.title_name, "field 'title_name'", TextView.class);
        target.smartTabLayout = e.b(source, R.id.viewpagertab, "field 'smartTabLayout'", SmartTabLayout.class);
    }

    @Override
    @i public void unbind() {
        PostageFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewPager = null;
        target.title_name = null;
        target.smartTabLayout = null;
    }
}

/*
 * Puts every content view of a fragment screen inside a SwipeBackLayout and keeps it in
 * swipeBackLayout for subclasses to configure.
 */
package com.welneza.genericjiuhuasuan.base.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

/**
 * The FragmentActivity twin of SwipeBackActivity, for screens that host fragments.
 */
public class SwipeBackFragmentActivity extends FragmentActivity {

    protected SwipeBackLayout swipeBackLayout;

    @Override
    public void setContentView(int layoutResID) {
        // The layout is inflated without a parent and then becomes the SwipeBackLayout's child.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        swipeBackLayout = SwipeBackLayout.wrap(this, view);
        super.setContentView(swipeBackLayout);
    }
}

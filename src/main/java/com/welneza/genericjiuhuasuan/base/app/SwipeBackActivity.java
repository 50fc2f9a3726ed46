package com.welneza.genericjiuhuasuan.base.app;

import android.app.Activity;
import android.view.View;

/**
 * An Activity whose content sits in a SwipeBackLayout: swiping right closes it once the screen
 * sets swipeBackLayout.finishEnabled.
 */
public class SwipeBackActivity extends Activity {

    protected SwipeBackLayout swipeBackLayout;

    @Override
    public void setContentView(int layoutResID) {
        // Inflated with no parent, so the root's layout params are dropped and wrap sizes it to
        // MATCH_PARENT.
        setContentView(getLayoutInflater().inflate(layoutResID, null));
    }

    @Override
    public void setContentView(View view) {
        // Each call builds a new layout, so finishEnabled and a listener set on the previous one
        // are lost.
        swipeBackLayout = SwipeBackLayout.wrap(this, view);
        super.setContentView(swipeBackLayout);
    }
}

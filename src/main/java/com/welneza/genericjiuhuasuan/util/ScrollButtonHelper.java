/*
 * Shows or hides a floating RadioButton based on a ScrollView's position once scrolling stops.
 * Setup hides the button and installs a ScrollStopDetector, which calls updateButtonVisibility
 * when the view settles.
 */
package com.welneza.genericjiuhuasuan.util;

import android.util.Log;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;

/**
 * 显示和隐藏返回顶部和返回底部的按钮
 */

public class ScrollButtonHelper {

    public static void setupScrollButton(final ScrollView sv, final RadioButton floatingButton) {

        // A one-element array lets the detector write back the settled scroll position.
        final int lastScrollY[] = {0};//最后的位置

        floatingButton.setVisibility(View.GONE);//默认隐藏

        // With a null ScrollView the button just stays hidden.
        if (sv != null) {
            sv.setOnTouchListener(new ScrollStopDetector(lastScrollY, sv, floatingButton, null));
        }

    }

    static void updateButtonVisibility(ScrollView sv, RadioButton floatingButton, View contentView) {
        // Tests run in order: bottom reached, then scrollY 0 hides, then scrollY above 30 shows. A
        // scrollY of 20 leaves visibility unchanged. setupScrollButton passes a null contentView,
        // so only the last two tests apply there.
        if (contentView != null && contentView.getMeasuredHeight() <= sv.getScrollY() + sv.getHeight()) {
            //滑到底部了
            floatingButton.setVisibility(View.VISIBLE);
            Log.i("test", "bottom");


        } else if (sv.getScrollY() == 0) {
            //还没有滑动
            floatingButton.setVisibility(View.GONE);
            Log.i("test", "top");

        } else if (sv.getScrollY() > 30) {
            floatingButton.setVisibility(View.VISIBLE);
            Log.i("test", "test");
        }
    }
}

/*
 * Detects when a scroll settles after the finger lifts. ACTION_UP posts a delayed check to
 * ScrollStopHandler, which compares scrollY readings taken 5 ms apart and calls onScrollStopped
 * once two match. lastScrollY is the previous reading, shared with the handler.
 */
package com.welneza.genericjiuhuasuan.util;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ScrollView;

final class ScrollStopDetector implements View.OnTouchListener {
    final int[] scrollPosition;
    final ScrollView scrollView;
    final RadioButton floatingButton;
    final View contentView;

    int lastScrollY;

    Handler handler;
    int stopMessageWhat;


    ScrollStopDetector(int[] scrollPosition, ScrollView scrollView, RadioButton floatingButton, View contentView) {
        this.scrollPosition = scrollPosition;
        this.scrollView = scrollView;
        this.floatingButton = floatingButton;
        this.contentView = contentView;

        lastScrollY = 0;

        // The handler acts only on messages carrying this what value.
        stopMessageWhat = -9983761;
        handler = new ScrollStopHandler(this);
    }

    /**
     * 手指抬起时把控件传给handler，由handler判断滚动是否停止
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            handler.sendMessageDelayed(
                    handler.obtainMessage(stopMessageWhat, v), //每5毫秒抓拍一次，假设2次的位置相同，那么说明scroll已经停止了。
                    5L
            );
        }
        // Returning false leaves the event to the ScrollView, so it still scrolls and flings
        // normally.
        return false;
    }

    /**
     * 真正停止的时候
     */
    final void onScrollStopped(Object currentView) {

        // The settled position goes into the caller's array before the button is refreshed.
        scrollPosition[0] = ((ScrollView) currentView).getScrollY();

        ScrollButtonHelper.updateButtonVisibility(scrollView, floatingButton, contentView);

    }



}

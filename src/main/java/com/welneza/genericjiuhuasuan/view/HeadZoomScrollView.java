/*
 * Touch handling drives the zoom: the first move seen while scrolled to the top records a start y,
 * downward travel past it becomes zoom, and release animates zoom back to 0 over 200 ms through
 * HeadZoomAnimUpdateListener. setZoom applies a value by setting the head's layout height to its
 * captured resting height plus zoom.
 */
package com.welneza.genericjiuhuasuan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

/**
 * A ScrollView whose head (the first view in its content) grows while its top is pulled down
 * and springs back when released.
 */
public class HeadZoomScrollView extends ScrollView {

    private View head;
    private int headHeight;
    private float downY;
    private float zoom;
    private boolean zooming;

    public HeadZoomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // The head and its height are taken once, on the first touch after the content exists;
        // headHeight stays that resting value, so each zoom adds to the original height.
        if (head == null && getChildAt(0) instanceof ViewGroup) {
            head = ((ViewGroup) getChildAt(0)).getChildAt(0);
            headHeight = head == null ? 0 : head.getHeight();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_MOVE:
                // The start y is set on the first move at the top, not on ACTION_DOWN, so the pull
                // counts from where scrolling reached the top.
                if (!zooming && getScrollY() == 0) {
                    zooming = true;
                    downY = ev.getY();
                }
                if (zooming && ev.getY() > downY) {
                    // Only 40% of the finger travel enlarges the head: a 100 px pull adds 40 px.
                    setZoom((ev.getY() - downY) * 0.4f);
                    // Consuming the move keeps the ScrollView from scrolling while the head grows.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (zooming) {
                    zooming = false;
                    // Animates from the current zoom, so the head shrinks back from whatever size
                    // it reached.
                    ValueAnimator animator = ValueAnimator.ofFloat(zoom, 0f).setDuration(200);
                    animator.addUpdateListener(new HeadZoomAnimUpdateListener(this));
                    animator.start();
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    void setZoom(float zoom) {
        // With no head, or a head that had no height when captured, nothing changes, the stored
        // zoom included.
        if (head == null || headHeight <= 0) {
            return;
        }
        this.zoom = zoom;
        ViewGroup.LayoutParams params = head.getLayoutParams();
        params.height = (int) (headHeight + zoom);
        head.setLayoutParams(params);
    }
}

/*
 * Turns a rightward drag on a screen's content into closing the screen. onInterceptTouchEvent
 * records where a gesture starts and takes it over once it moves mainly rightward beyond the touch
 * slop. onTouchEvent then slides the child by the drag distance and, on release, either finishes
 * the activity or puts the child back. Nothing happens while finishEnabled is false, its default.
 */
package com.welneza.genericjiuhuasuan.base.app;

import android.app.Activity;
import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Holds a screen's content; when finishEnabled is set, dragging it to the right past a third of
 * its width tells the listener and closes the screen, a shorter drag lets it spring back.
 */
public class SwipeBackLayout extends FrameLayout {

    public interface SwipeBackListener {
        void onSwipeBack(Activity activity);
    }

    public boolean finishEnabled;
    private SwipeBackListener finishListener;
    private final Activity activity;
    /**
     * The smallest movement in pixels that counts as a drag, taken from ViewConfiguration.
     */
    private final int touchSlop;
    private float downX;
    private float downY;

    public SwipeBackLayout(Activity activity) {
        super(activity);
        this.activity = activity;
        touchSlop = ViewConfiguration.get(activity).getScaledTouchSlop();
    }

    public void setFinishListener(SwipeBackListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (!finishEnabled) {
            return false;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getRawX();
            downY = ev.getRawY();
        } else if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dx = ev.getRawX() - downX;
            // Only a mostly horizontal rightward move is taken: with a slop of 24, dx 40 and dy 10
            // intercepts, but dx 40 and dy 50 does not.
            return dx > touchSlop && dx > Math.abs(ev.getRawY() - downY);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!finishEnabled) {
            return super.onTouchEvent(ev);
        }
        View content = getChildAt(0);
        // Leftward movement is clamped to 0, so the content never slides left of its place.
        float dx = Math.max(0, ev.getRawX() - downX);
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getRawX();
                downY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (content != null) content.setTranslationX(dx);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // With a layout 1080 pixels wide the release must land more than 360 pixels right
                // of the down point to close; a cancel springs back.
                if (ev.getAction() == MotionEvent.ACTION_UP && dx > getWidth() / 3f) {
                    if (finishListener != null) finishListener.onSwipeBack(activity);
                    // The isFinishing check keeps the activity from being finished twice when the
                    // listener already finished it.
                    if (!activity.isFinishing()) activity.finish();
                } else if (content != null) {
                    content.setTranslationX(0);
                }
                break;
        }
        return true;
    }

    /** Wraps a screen's content view in a new layout. */
    static SwipeBackLayout wrap(Activity activity, View content) {
        SwipeBackLayout layout = new SwipeBackLayout(activity);
        layout.addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layout;
    }
}

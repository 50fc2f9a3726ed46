/*
 * Drives SwipeBackLayout with synthetic drags to check that a rightward swipe finishes the hosting
 * SwipeBackActivity only once finishEnabled is set and the drag goes far enough. The swipe helper
 * sends a down, two moves and an up at one height, starting near the left edge. The test also
 * checks that the finish listener receives the swiped activity.
 */
package com.welneza.genericjiuhuasuan.base.app;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SwipeBackLayoutTest {

    /**
     * Moves in two steps, first halfway and then to toX, with event times 10 ms apart, so the
     * layout sees a continuing drag rather than a single jump.
     */
    private static void swipe(View view, float toX) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 10, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX / 2, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, toX, 100, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, toX, 100, 0));
    }

    @Test
    public void swipingRightClosesTheScreenOnlyWhenEnabled() {
        SwipeBackActivity activity = Robolectric.buildActivity(SwipeBackActivity.class).setup().get();
        activity.setContentView(new View(activity));
        SwipeBackLayout layout = activity.swipeBackLayout;
        // Lays the layout out by hand at 480 by 800 so it has a width; each swipe distance is a
        // fraction of that width.
        layout.layout(0, 0, 480, 800);
        int width = layout.getWidth();

        swipe(layout, width * 0.9f);
        assertFalse(activity.isFinishing());

        layout.finishEnabled = true;
        final Activity[] told = {null};
        layout.setFinishListener(new SwipeBackLayout.SwipeBackListener() {
            @Override
            public void onSwipeBack(Activity swiped) {
                told[0] = swiped;
            }
        });
        // A drag to 20% of the width (96 px) does not finish the screen, while 90% (432 px)
        // finishes it and hands the activity to the listener.
        swipe(layout, width * 0.2f);
        assertFalse(activity.isFinishing());
        swipe(layout, width * 0.9f);
        assertTrue(activity.isFinishing());
        assertSame(activity, told[0]);
    }
}

/*
 * Robolectric tests for two custom scroll views. One test builds a DampView in code, asks it to
 * smooth-scroll, then steps the main looper one frame at a time and draws the window after each
 * frame. The other test pulls a PullPushLayout, then taps it, and records how tall its content
 * container gets each time a child inside it is asked to lay out again. The `touch` helper sends
 * every gesture straight through `dispatchTouchEvent`.
 */
package com.welneza.genericjiuhuasuan.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ScrollViewsTest {

    /** A DampView made in code, as its one-argument constructor does, scrolls smoothly frame by frame. */
    @Test
    public void dampViewMadeInCodeScrollsSmoothlyToItsTarget() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DampView damp = new DampView(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        ImageView image = new ImageView(activity);
        content.addView(image, new LinearLayout.LayoutParams(-1, 300));
        // The 3000 px filler makes the content far taller than the view, so a scroll to y=500 lies
        // inside the scroll range and is not clamped.
        content.addView(new View(activity), new LinearLayout.LayoutParams(-1, 3000));
        damp.addView(content);
        damp.setImageView(image);
        activity.setContentView(damp);
        // A second of idling lets the activity finish its layout pass, so the view has a measured
        // size before the scroll starts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        damp.smoothScrollTo(0, 500);
        // The 480x800 bitmap is only a surface to draw on; nothing reads its pixels.
        Canvas screen = new Canvas(Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888));
        // 60 frames of 16 ms give about 960 ms of animation. Drawing the decor view on each frame
        // moves a scroller-driven scroll forward, because Android calls computeScroll from the
        // draw pass.
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            activity.getWindow().getDecorView().draw(screen);
        }
        assertEquals(500, damp.getScrollY());
    }

    @Test
    public void aTapAfterAPullLeavesTheHeaderAsItIs() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullPushLayout layout = new PullPushLayout(activity);
        final LinearLayout container = new LinearLayout(activity);
        // The single-slot array lets the anonymous subclass below update a value that the test
        // then reads.
        final int[] tallest = {0};
        container.addView(new View(activity) {
            @Override
            public void requestLayout() {
                super.requestLayout();
                // Calls made while the tree is still being built are skipped, because the
                // container may not have layout params yet at that point.
                if (isAttachedToWindow()) {
                    // Only the largest container height seen is kept, so the peak of the pull
                    // survives even after the layout later shrinks back.
                    tallest[0] = Math.max(tallest[0], container.getLayoutParams().height);
                }
            }
        }, new LinearLayout.LayoutParams(-1, 400));
        layout.addView(container);
        // This is called by hand because the layout is built in code, and the framework only calls
        // onFinishInflate after inflating XML.
        layout.onFinishInflate();
        activity.setContentView(layout);
        shadowOf(Looper.getMainLooper()).idle();
        // This is a 100 px downward drag, from y=100 to y=200.
        touch(layout, MotionEvent.ACTION_DOWN, 100);
        touch(layout, MotionEvent.ACTION_MOVE, 200);
        touch(layout, MotionEvent.ACTION_UP, 200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(420, tallest[0]);
        // Resetting the peak means the next assertion sees only what the tap causes.
        tallest[0] = 0;
        // Down and up at the same y, with no move between them, make a plain tap.
        touch(layout, MotionEvent.ACTION_DOWN, 300);
        touch(layout, MotionEvent.ACTION_UP, 300);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // A result of 0 means that no re-layout of the child was requested during or after the
        // tap.
        assertEquals(0, tallest[0]);
    }

    private static void touch(View view, int action, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, action, 10, y, 0));
    }
}

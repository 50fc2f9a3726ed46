package com.welneza.genericjiuhuasuan.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.R;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** What a user does on the goods screens: open what a tap started, tap a cell, pull, scroll. */
public final class GoodsSteps {

    private GoodsSteps() {
    }

    /** The screen the last tap on from started, shown once the backend answered. */
    public static <T extends Activity> T next(Activity from, Class<T> type) {
        // Robolectric records the intent instead of launching it. Reading it consumes it, so a
        // second call for the same tap gets null.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T screen = Robolectric.buildActivity(type, intent).setup().get();
        // Settles after setup so the screen's backend answer is already applied.
        AppHost.settle();
        return screen;
    }

    /** The shown text view with exactly this text, or null. */
    public static TextView text(View view, String text) {
        // Depth-first, first match in child order. isShown skips views of hidden fragments and
        // gone rows.
        if (view.isShown() && view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = text(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The first shown view with this id. */
    public static View shown(View view, int id) {
        if (view.isShown() && view.getId() == id) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), id);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The texts of the shown views with this id, in screen order. */
    public static List<String> texts(View view, int id, List<String> texts) {
        if (view.isShown() && view.getId() == id) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts(((ViewGroup) view).getChildAt(i), id, texts);
        }
        return texts;
    }

    /** The goods titles the screen shows. */
    public static List<String> titles(Activity screen) {
        return texts(screen.getWindow().getDecorView(), R.id.recycler_gv_goodsTitle, new ArrayList<String>());
    }

    /** The shown pull-refresh list in this view. */
    public static PullRefreshRecyclerview list(View view) {
        if (view.isShown() && view instanceof PullRefreshRecyclerview) {
            return (PullRefreshRecyclerview) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            PullRefreshRecyclerview found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The tappable cell (a list cell, or a view taking clicks) that shows this text. */
    public static View cell(Activity screen, String text) {
        View view = text(screen.getWindow().getDecorView(), text);
        // Walks up to the first view with a click listener or the first direct child of an
        // AdapterView. If no shown view has the text, view is null and this throws.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the cell that shows this text. */
    public static void tap(Activity screen, String text) {
        View cell = cell(screen, text);
        // A cell without its own listener is an adapter row, so the tap goes through the list with
        // the row's position.
        if (!cell.hasOnClickListeners()) {
            AdapterView<?> list = (AdapterView<?>) cell.getParent();
            list.performItemClick(cell, list.getPositionForView(cell), 0);
        } else {
            cell.performClick();
        }
    }

    /** Scrolls the list to its end, then lets the answers arrive. */
    public static void scrollToEnd(PullRefreshRecyclerview list) {
        // 100000 px is past the end of any list here, which triggers loading the next page.
        list.getRefreshableView().scrollBy(0, 100000);
        AppHost.settle();
    }

    /** Scrolls to the end until no more pages come; returns how many cells the list then has. */
    public static int loadAll(PullRefreshRecyclerview list) {
        // Stops at the first scroll that adds no cells. The count returned is then the full,
        // stable size.
        int count;
        do {
            count = list.getRefreshableView().getAdapter().getItemCount();
            scrollToEnd(list);
        } while (list.getRefreshableView().getAdapter().getItemCount() > count);
        return count;
    }

    /** Scrolls the list to its top, pulls it down past its header and lets go. */
    public static void pull(PullRefreshRecyclerview list) {
        list.getRefreshableView().scrollToPosition(0);
        // Applies the scroll to the top before the touches, so the pull starts at the top.
        ShadowLooper.idleMainLooper();
        // y is 10 on down, 310 and 610 on the moves and 910 on up: a 900 px drag.
        float y = 10;
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE,
                MotionEvent.ACTION_UP}) {
            long now = SystemClock.uptimeMillis();
            MotionEvent event = MotionEvent.obtain(now, now, action, 50, y, 0);
            list.dispatchTouchEvent(event);
            // Returns the event to the pool once the list has handled it.
            event.recycle();
            y += 300;
        }
        AppHost.settle();
    }
}

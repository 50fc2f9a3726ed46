package com.welneza.genericjiuhuasuan.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.widget.FrameLayout;

/*
 * This class is to handle Adjust Resize of an Activity when a keyboard shows up.
 * It will adjust the main screen layout so that when the keyboard shown up, the bottom of entire view will
 * still be visible.
 */
public class KeyboardResizer {

    /**
     * Call after setContentView. The constructor reads the first child of the content frame, which
     * does not exist before that.
     */
    public static void attach(Activity activity) {
        new KeyboardResizer(activity);
    }//for attach()

    private View contentView;

    private int lastVisibleBottom;

    private FrameLayout.LayoutParams layoutParams;//for height adjustment below.


    private KeyboardResizer(Activity activity) {
        FrameLayout content = (FrameLayout) activity.findViewById(android.R.id.content);
        contentView = content.getChildAt(0);

        //attach a listener which is called back when GLOBAL layout changes
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutChangeListener(this));

        //get the main content's layout parameters to adjust, e.g. the height and width.
        layoutParams = (FrameLayout.LayoutParams) contentView.getLayoutParams();
    }//for KeyboardResizer()

    final void adjustLayoutForKeyboard() {
        //get the bottom of the visible portion of the screen
        int visibleBottom = getVisibleBottom();

        // requestLayout below triggers another global layout pass. This check stops that pass from
        // redoing the work when nothing moved.
        if (visibleBottom != lastVisibleBottom) {
            //adjust the content's height to fill exactly the visible part of the screen.
            int screenHeight = this.contentView.getRootView().getHeight();
            int heightDifference = screenHeight - visibleBottom;

            int newHeight;
            // A gap over a quarter of the screen counts as a keyboard. With a 2000 screen, a
            // visible bottom of 1200 gives a gap of 800, which is over 500, so the height becomes
            // 1200. A bottom of 1900 gives a gap of 100, so the height stays 2000.
            if (heightDifference > (screenHeight / 4)) {
                // keyboard is probably visible
                newHeight = screenHeight - heightDifference;
            } else {
                // keyboard is probably hidden
                newHeight = screenHeight;
            }//for if
            layoutParams.height = newHeight;

            contentView.requestLayout();
            lastVisibleBottom = visibleBottom;
        }//for if
    }//for adjustLayoutForKeyboard()

    private int getVisibleBottom() {
        Rect r = new Rect();
        this.contentView.getWindowVisibleDisplayFrame(r);
        return r.bottom;//the bottom of the visible portion of the screen.
    }//for getVisibleBottom()

}//for KeyboardResizer

/*
 * Forwards every global layout pass of the content view's tree to KeyboardResizer, which resizes
 * the content when the visible bottom changes.
 */
package com.welneza.genericjiuhuasuan.util;

import android.view.ViewTreeObserver;

class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final KeyboardResizer resizer;

    LayoutChangeListener(KeyboardResizer resizer) {
        this.resizer = resizer;
    }

    @Override
    public void onGlobalLayout() {
        resizer.adjustLayoutForKeyboard();
    }
}

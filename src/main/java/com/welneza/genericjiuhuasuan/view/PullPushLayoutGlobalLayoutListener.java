package com.welneza.genericjiuhuasuan.view;

import android.view.ViewTreeObserver;

/**
 * Records contentContainer's height once it has been laid out, fixes that value as its layout
 * height and resets scrollTarget to it.
 */
class PullPushLayoutGlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final PullPushLayout layout;

    PullPushLayoutGlobalLayoutListener(PullPushLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        // The listener removes itself first, so only the first layout pass is captured and later
        // resizes by the handlers leave viewHeight unchanged.
        layout.contentContainer.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        layout.viewHeight = layout.contentContainer.getHeight();
        layout.contentContainer.getLayoutParams().height = layout.viewHeight;
        layout.scrollTarget = layout.viewHeight;
    }

}

package com.welneza.genericjiuhuasuan.view;

import android.animation.ValueAnimator;

/**
 * Passes each frame's animated value to the HeadZoomScrollView's setZoom.
 */
class HeadZoomAnimUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final HeadZoomScrollView view;

    HeadZoomAnimUpdateListener(HeadZoomScrollView view) {
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The cast needs a float-valued animator, such as one from ValueAnimator.ofFloat; int
        // values throw ClassCastException.
        this.view.setZoom((Float) animation.getAnimatedValue());
    }

}

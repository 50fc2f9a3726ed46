package com.welneza.genericjiuhuasuan.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Passes a finished animation on to the progress bar's mOnAnimationEndListener, skipping the call
 * when that field is null.
 */
class CustomProgressBarEndListener extends AnimatorListenerAdapter {

    final CustomProgressBar progressBar;

    CustomProgressBarEndListener(CustomProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The lookup happens at end time, so whichever listener is set at that moment receives the
        // callback.
        if(progressBar.mOnAnimationEndListener != null) {
            progressBar.mOnAnimationEndListener.onAnimationEnd();
        }
    }

}

package com.welneza.genericjiuhuasuan.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * Forwards the end of a progress animation to the CustomProgressBar's mOnAnimationEndListener, and
 * does nothing when none is set.
 */
class CustomProgressBarEndAdapter extends AnimatorListenerAdapter {
    final CustomProgressBar progressBar;

    CustomProgressBarEndAdapter(CustomProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // The field is read when the animation ends, so a listener registered after the start is
        // still notified.
        if(progressBar.mOnAnimationEndListener != null)
            progressBar.mOnAnimationEndListener.onAnimationEnd();
    }
};

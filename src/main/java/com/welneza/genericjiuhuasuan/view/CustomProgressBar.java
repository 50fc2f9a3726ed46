/*
 * setMaxProgress and setProgressColor set the scale and fill colour, each redrawing.
 * setCurProgress starts a ValueAnimator that reports to this view as its update listener, moving
 * curProgress and redrawing on each frame. onDraw paints the full grey track, then a rectangle
 * from the left whose width is the progress fraction of the view.
 */
package com.welneza.genericjiuhuasuan.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Bar showing how many of the coupons are claimed: a grey track filled in the progress colour,
 * which setCurProgress animates to the given value over the given milliseconds.
 */
public class CustomProgressBar extends View implements ValueAnimator.AnimatorUpdateListener {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int maxProgress;
    private int progressColor;
    private float curProgress;
    private ValueAnimator animator;
    OnAnimationEndListener mOnAnimationEndListener;

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnAnimationEndListener {
        void onAnimationEnd();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgressColor(int color) {
        progressColor = color;
        invalidate();
    }

    public void setCurProgress(int progress, long duration) {
        // A recycled row may still run the previous row's animation.
        if (animator != null) {
            animator.cancel();
        }
        // Starting from curProgress rather than 0 continues from what is drawn now, even after
        // cancelling an animation midway.
        animator = ValueAnimator.ofFloat(curProgress, progress);
        animator.setDuration(duration);
        animator.addUpdateListener(this);
        animator.addListener(new CustomProgressBarEndListener(this));
        animator.start();
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // The animated value is a Float because the animator was built with ofFloat.
        curProgress = (Float) animation.getAnimatedValue();
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(0, 0, getWidth(), getHeight(), paint);
        paint.setColor(progressColor);
        // The fraction is capped at 1, so progress above maxProgress fills the bar without
        // overrunning it; with max 200 and progress 50 the fill covers a quarter of the width.
        canvas.drawRect(0, 0, getWidth() * Math.min(curProgress / maxProgress, 1), getHeight(), paint);
    }
}

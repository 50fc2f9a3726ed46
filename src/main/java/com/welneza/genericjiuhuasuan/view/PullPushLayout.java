package com.welneza.genericjiuhuasuan.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.welneza.genericjiuhuasuan.R;

/**
 * A ScrollView whose single child, and that child's first child, resize as the user scrolls or
 * pulls down at the top. A one-time layout listener records the child's height in viewHeight,
 * which every later calculation uses. Each scroll change posts the offset to a handler that
 * shrinks the inner view. It also translates the child by that offset and reports direction,
 * remaining distance and a 0–255 alpha to an OnPullMoveListener. A downward drag at the top
 * stretches both views by a fifth of the drag through another handler, and releasing animates the
 * stretch back to zero.
 */
public class PullPushLayout extends ScrollView {

    private OnPullMoveListener scrollListener;
    /**
     * This is the scale for the alpha passed to onAlphaChanged; the result is clamped to 0–255.
     */
    private static final float MAX_ALPHA = 255;
    private int alpha = 0;
    /**
     * This is the Y position the current pull is measured from; it is -1 until the first touch.
     */
    private float downY = -1;
    private float pullDistance = -1;
    /**
     * These fields have package access because the handlers and the layout listener read or write
     * them.
     */
    ViewGroup contentContainer;
    View contentView;
    private View llContent;

    private Handler topHandler = new PullPushLayoutTopHandler(this);
    private Handler bottomHandler = new PullPushLayoutBottomHandler(this);
    private ObjectAnimator springAnimator;
    /**
     * Height of contentContainer, recorded on its first layout; it is 0 until then.
     */
    int viewHeight;
    /**
     * Starts equal to viewHeight and drops by each scroll step, so it tracks viewHeight minus the
     * net scroll since layout. With viewHeight 400 and scrollY 100, it is 300.
     */
    int scrollTarget;

    public void setOnPullMoveListener(OnPullMoveListener listener) {
        scrollListener = listener;
    }

    public interface OnPullMoveListener {

        void onScrollUp(int maxHeight, int distance);

        void onScrollDown(int maxHeight, int distance);

        void onAlphaChanged(int alpha);

    }

    public PullPushLayout(Context context) {
        super(context);
    }

    public PullPushLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullPushLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        setVerticalScrollBarEnabled(false);
        initViews();
    }

    private void initViews() {
        contentContainer = (ViewGroup) getChildAt(0);
        contentView = contentContainer.getChildAt(0);
        llContent = findViewById(R.id.ll_content);
        contentContainer.getViewTreeObserver().addOnGlobalLayoutListener(new PullPushLayoutGlobalLayoutListener(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        if (hasWindowFocus && contentContainer != null && llContent == null) {

        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Recorded in the intercept pass, which sees every DOWN even when a child later
                // consumes the gesture.
                downY = e.getY();
                pullDistance = 0;
                break;

            case MotionEvent.ACTION_UP:
                break;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                break;
            case MotionEvent.ACTION_UP:
                // Only springs back when a pull was in progress; pullDistance is reset to 0 when a
                // touch goes down and once the view scrolls away from the top.
                if (getScrollY() < viewHeight && pullDistance != 0) {
                    startSpringBack();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (getScrollY() == 0) {
                    // At the very top, the drag is measured from downY; a positive value means the
                    // finger moved down.
                    pullDistance = e.getY() - downY;
                    if (pullDistance > 0) {
                        // The negated distance is cast, then divided as an int. A 100 px drag
                        // gives setT(-20), which posts -20 to the top handler and grows both views
                        // to viewHeight + 20.
                        setT((int) (-pullDistance) / 5);
                        // Consuming the move keeps ScrollView's own handling from acting on the
                        // pull.
                        return true;
                    }
                } else {
                    // Once the view is away from the top, the pull restarts from the current
                    // finger position, so reaching the top mid-drag counts only the drag beyond
                    // that point.
                    pullDistance = 0;
                    downY = e.getY();
                }
                break;

            default:
                break;
        }
        return super.onTouchEvent(e);
    }

    private int scrollDy;
    private int lastScrollY;

    private void updateAlpha(float alphaRatio) {
        // This runs even when no listener is set, so scrollTarget stays in step with scrolling.
        scrollTarget -= scrollDy;
        if (scrollListener != null) {
            // Example: viewHeight 400 and scrollY 100 give ratio 0.25 and alpha 63, and a step of
            // 100 then calls onScrollUp(400, 300).
            alpha = (int) (MAX_ALPHA * alphaRatio);

            // A negative step, toward the top, reports onScrollDown and a positive one onScrollUp.
            // A zero step reports neither, but the alpha is still sent.
            if (scrollDy < 0) {
                scrollListener.onScrollDown(viewHeight, scrollTarget);
            } else if (scrollDy > 0) {
                scrollListener.onScrollUp(viewHeight, scrollTarget);
            }
            // Back at the starting offset, the alpha is forced to 0.
            if (scrollTarget == viewHeight) {
                alpha = 0;
            }

            if (alpha > 255) {
                alpha = 255;
            }

            // A negative scroll offset gives a negative ratio, which this clamps to 0.
            if (alpha < 0) {
                alpha = 0;
            }

            scrollListener.onAlphaChanged(alpha);
        }
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // computeScrollRatio also translates contentContainer by t, so the container moves down as
        // far as the view scrolls.
        float ratio = computeScrollRatio(t);
        sendBottomHeight(t);
        // scrollDy must be computed before lastScrollY is overwritten.
        scrollDy = t - lastScrollY;
        lastScrollY = t;

        updateAlpha(ratio);
    }

    // Also driven by the spring-back animator through the "t" property.
    public void setT(int t) {
        scrollTo(0, t);
        // Only zero or negative offsets, which come from pulling, are sent to the top handler
        // here.
        if (t <= 0) {
            sendTopHeight(t);
        }
    }

    private float computeScrollRatio(int scrollY) {
        // The ratio is capped at 1 but has no lower bound, so negative offsets pass through.
        float scrollRatio = scrollY / ((float) viewHeight);
        scrollRatio = scrollRatio > 1 ? 1 : scrollRatio;
        ViewHelper.setTranslationY(contentContainer, scrollY);
        return scrollRatio;
    }

    private void sendTopHeight(int t) {
        // The resize happens when the handler processes the message, not inside this call.
        Message message = topHandler.obtainMessage();
        message.arg1 = t;
        topHandler.sendMessage(message);
    }

    private void sendBottomHeight(int t) {
        Message message = bottomHandler.obtainMessage();
        message.arg1 = t;
        bottomHandler.sendMessage(message);
    }

    private void startSpringBack() {
        // A release while a spring-back is running is ignored, so the running animation finishes
        // from its own start value.
        if (springAnimator != null && springAnimator.isRunning()) {
            return;
        }
        // Animates from the current stretch back to 0 over 150 ms: a 100 px pull goes from -20 to
        // 0. If pullDistance is negative, the start value is positive.
        springAnimator = ObjectAnimator.ofInt(this, "t", new int[]{(int) -pullDistance / 5, 0});
        springAnimator.setDuration(150L);
        springAnimator.start();
    }

}

/*
 * Shows images as swipeable pages of a ViewPager, with one dot per page in a LinearLayout over the
 * bottom edge. setImages builds an ImageView and a dot for each image, hands the views to a
 * BannerAdapter and marks the first dot. onPageSelected then keeps the selected dot on the current
 * page. Auto-play is this Runnable posted on the handler, advancing one page and reposting itself,
 * so setAutoPlay and setDelayTime must come before setImages to take effect.
 */
package com.welneza.genericjiuhuasuan.custom;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: one page per image, each drawn by the BannerImageLoader, with a row of dots
 * over the bottom edge. With auto-play on it turns to the next page every delayTime ms, and a
 * tap reports the banner's position, counted from 1, to the click listener.
 */
public class Banner extends FrameLayout implements Runnable, View.OnClickListener,
        ViewPager.OnPageChangeListener {

    private final ViewPager viewPager;
    private final LinearLayout indicator;
    /**
     * Handler of the thread that built the view; it runs the auto-play turns.
     */
    private final Handler handler = new Handler();
    private boolean autoPlay;
    private int delayTime;
    private OnBannerClickListener onBannerClickListener;

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        viewPager.addOnPageChangeListener(this);
        addView(viewPager);
        indicator = new LinearLayout(context);
        addView(indicator, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    public interface BannerImageLoader {
        void loadImage(ImageView imageView, Object image);
    }

    public interface OnBannerClickListener {
        void OnBannerClick(View view, int position);
    }

    /**
     * 1 shows round dots for the pages, any other style none.
     */
    public void setBannerStyle(int style) {
        indicator.setVisibility(style == 1 ? VISIBLE : GONE);
    }

    /**
     * 5 puts the dots on the left, 6 in the centre, 7 on the right.
     */
    public void setIndicatorGravity(int gravity) {
        // Any value other than 5 or 7 centres the dots.
        indicator.setGravity(gravity == 5 ? Gravity.LEFT : gravity == 7 ? Gravity.RIGHT : Gravity.CENTER_HORIZONTAL);
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        onBannerClickListener = listener;
    }

    public void setImages(List<?> images, BannerImageLoader loader) {
        List<ImageView> imageViews = new ArrayList<>();
        indicator.removeAllViews();
        int dotSize = NetworkUtil.dp2px(getContext(), 8);
        for (Object image : images) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setOnClickListener(this);
            // The loader decides how each element of images becomes a picture; Banner passes the
            // element on unchanged.
            loader.loadImage(imageView, image);
            imageViews.add(imageView);
            View dot = new View(getContext());
            dot.setBackgroundResource(R.drawable.banner_dot);
            LinearLayout.LayoutParams dotParams = new LinearLayout.LayoutParams(dotSize, dotSize);
            // Dots are 8 dp square, with half a dot of space on each side and a full dot above and
            // below.
            dotParams.setMargins(dotSize / 2, dotSize, dotSize / 2, dotSize);
            indicator.addView(dot, dotParams);
        }
        viewPager.setAdapter(new BannerAdapter(imageViews));
        // Marks dot 0 as selected for the first page.
        onPageSelected(0);
        // Called again on every refresh: only one turn may be pending.
        handler.removeCallbacks(this);
        // A single image or none schedules no turn, so run only ever cycles through two or more
        // pages.
        if (autoPlay && imageViews.size() > 1) {
            handler.postDelayed(this, delayTime);
        }
    }

    @Override
    public void run() {
        // Wraps from the last page to the first: with 4 pages, page 3 goes to (3 + 1) % 4 = 0.
        viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % viewPager.getAdapter().getCount());
        // Reposting keeps the cycle going until the next setImages removes it.
        handler.postDelayed(this, delayTime);
    }

    @Override
    public void onClick(View v) {
        if (onBannerClickListener != null) {
            // The position comes from the pager's current page, not from the tapped view.
            onBannerClickListener.OnBannerClick(v, viewPager.getCurrentItem() + 1);
        }
    }

    @Override
    public void onPageSelected(int position) {
        // Only the dot at the page's index is selected; the banner_dot drawable decides how
        // selection looks.
        for (int i = 0; i < indicator.getChildCount(); i++) {
            indicator.getChildAt(i).setSelected(i == position);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}

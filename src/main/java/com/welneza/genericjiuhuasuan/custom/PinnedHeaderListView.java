/*
 * Draws a header view over the ListView's top edge that follows the sections of the list. The
 * header is measured with the list and laid out after it. On each layout configureHeaderView asks
 * the adapter, which must implement PinnedHeaderSource, for the state of the first visible row,
 * lets it fill the header and moves the header up when the next section closes in. dispatchDraw
 * paints the header after the rows, so it sits on top.
 */
package com.welneza.genericjiuhuasuan.custom;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * ListView that keeps the header of the first visible section pinned at its top; the next
 * section's first row pushes it up. The adapter tells the state and fills the header.
 */
public class PinnedHeaderListView extends ListView {

    private PinnedHeaderSource source;
    private View headerView;
    private boolean headerVisible;

    public PinnedHeaderListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface PinnedHeaderSource {
        /** 0: no header, 1: header at the top, 2: header pushed up by the next section. */
        int getPinnedHeaderState(int position);

        void configurePinnedHeader(View header, int position, int alpha);
    }

    public void setPinnedHeader(View view) {
        headerView = view;
        requestLayout();
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        super.setAdapter(adapter);
        // The adapter must implement PinnedHeaderSource, or this cast throws ClassCastException.
        source = (PinnedHeaderSource) adapter;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (headerView != null) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (headerView != null) {
            headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            configureHeaderView(getFirstVisiblePosition());
        }
    }

    public void configureHeaderView(int position) {
        if (headerView == null || source == null) {
            return;
        }
        int state = source.getPinnedHeaderState(position);
        headerVisible = state != 0;
        if (!headerVisible) {
            return;
        }
        int height = headerView.getMeasuredHeight();
        int y = 0;
        int alpha = 255;
        View first = getChildAt(0);
        if (state == 2 && first != null && first.getBottom() < height) {
            y = first.getBottom() - height;
            // Example: a header 60 px high over a first row whose bottom is at 45 gives y = -15,
            // so the header moves up 15 px and alpha = 255 * 45 / 60 = 191.
            alpha = 255 * (height + y) / height;
        }
        source.configurePinnedHeader(headerView, position, alpha);
        // The header is laid out again only when its offset changes.
        if (headerView.getTop() != y) {
            headerView.layout(0, y, headerView.getMeasuredWidth(), height + y);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (headerVisible) {
            // The header is not a child of the list, so it is drawn by hand after the rows.
            drawChild(canvas, headerView, getDrawingTime());
        }
    }
}

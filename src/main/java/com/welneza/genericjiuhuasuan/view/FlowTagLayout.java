/*
 * setAdapter stores the adapter, registers a FlowTagDataObserver so later data changes rebuild the
 * children, and builds them once at once. onMeasure and onLayout walk the children in the same
 * order with the same wrap rule: measure adds up row heights to size the view, and layout places
 * each child at the running x and y. Each child's tap goes to a FlowTagClickListener holding the
 * layout, the child and its index.
 */
package com.welneza.genericjiuhuasuan.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.List;

/**
 * Lays the adapter's tags out left to right, wrapping to a new row when one is full; taps are
 * handled by FlowTagClickListener according to checkMode.
 */
public class FlowTagLayout extends ViewGroup {

    int checkMode;
    OnTagClickListener onTagClickListener;
    OnSelectionChangeListener onSelectionChangeListener;
    /**
     * Checked state is keyed by adapter position and emptied on every rebuild, when positions may
     * refer to other tags.
     */
    SparseBooleanArray checkedTags = new SparseBooleanArray();
    ListAdapter tagAdapter;

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface OnTagSelectListener {
        boolean isSelected(int position);
    }

    public interface OnSelectionChangeListener {
        void onTagSelected(FlowTagLayout layout, List<Integer> positions);
    }

    public interface OnTagClickListener {
        void onTagClick(FlowTagLayout layout, View view, int position);
    }

    public void setTagCheckedMode(int mode) {
        checkMode = mode;
    }

    public void setOnTagSelectListener(OnSelectionChangeListener listener) {
        onSelectionChangeListener = listener;
    }

    public void setAdapter(ListAdapter adapter) {
        tagAdapter = adapter;
        // Each call registers a new observer on the adapter it is given.
        adapter.registerDataSetObserver(new FlowTagDataObserver(this));
        reloadTags();
    }

    void reloadTags() {
        removeAllViews();
        checkedTags.clear();
        for (int i = 0; i < tagAdapter.getCount(); i++) {
            View child = tagAdapter.getView(i, null, this);
            addView(child);
            // With a null convertView no view is reused: each rebuild takes fresh views from the
            // adapter.
            child.setOnClickListener(new FlowTagClickListener(this, child, i));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChildren(widthMeasureSpec, heightMeasureSpec);
        // The usable row width excludes horizontal padding, matching the span onLayout fills
        // between the paddings.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int x = 0, rowHeight = 0, height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // The x > 0 test puts a child wider than the row alone on its row instead of leaving
            // an empty row; with maxWidth 300 and widths 120, 120, 120, the third child wraps
            // because 240 + 120 > 300.
            if (x > 0 && x + child.getMeasuredWidth() > maxWidth) {
                height += rowHeight;
                x = 0;
                rowHeight = 0;
            }
            x += child.getMeasuredWidth();
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // Only a wrap adds a row inside the loop, so the last row is added here; resolveSize then
        // respects an exact or at-most height spec.
        height += rowHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Measured from this view's own left edge, because child.layout takes coordinates relative
        // to the parent.
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            // The same wrap rule as onMeasure, shifted by paddingLeft, so the rows laid out match
            // the height measured.
            if (x > getPaddingLeft() && x + w > maxRight) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }
}

package com.welneza.genericjiuhuasuan.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;

/**
 * A back-to-top button for a ListView or RecyclerView: it shows once the list stops past
 * showThreshold rows, and a tap scrolls the list back to its top.
 */
public class BackToTopView extends ImageButton {

    View scrollableView;
    View toTopView = this;
    int showThreshold;

    public BackToTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The button stays hidden until the scroll listener finds the list past showThreshold.
        setVisibility(View.GONE);
        setOnClickListener(new BackToTopViewClickListener(this));
    }

    public void setRecyclerView(RecyclerView recyclerView, int showThreshold) {
        this.scrollableView = recyclerView;
        this.showThreshold = showThreshold;
        // Each call adds one more listener, so call this once per list.
        recyclerView.addOnScrollListener(new BackToTopViewScrollListener(this));
    }
}

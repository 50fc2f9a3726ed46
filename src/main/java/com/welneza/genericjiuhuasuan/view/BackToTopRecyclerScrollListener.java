package com.welneza.genericjiuhuasuan.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

/**
 * Shows or hides a back-to-top button each time the list comes to rest, based on the position of
 * the first visible item. When it shows the button, it also wires the button to jump back to the
 * top.
 */
final class BackToTopRecyclerScrollListener extends RecyclerView.OnScrollListener {

    /**
     * The first visible position must exceed this value: with 5, position 6 shows the button and
     * position 5 hides it.
     */
    final int threshold;
    final ImageButton button;
    /**
     * This field is the pull-to-refresh wrapper; inside onScrollStateChanged, the parameter of the
     * same name is the inner RecyclerView and shadows it.
     */
    final PullRefreshRecyclerview recyclerView;

    BackToTopRecyclerScrollListener(int threshold, ImageButton view, PullRefreshRecyclerview recyclerView) {
        this.threshold = threshold;
        this.button = view;
        this.recyclerView = recyclerView;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The cast needs a LinearLayoutManager or a subclass; any other layout manager throws
            // ClassCastException.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            if (firstVisibleItem > threshold) {
                button.setVisibility(View.VISIBLE);
                // A fresh click listener is attached every time the button is shown, replacing the
                // previous one.
                button.setOnClickListener(new BackToTopRecyclerClickListener(this));
            } else {
                button.setVisibility(View.GONE);
            }
        }
    }

}

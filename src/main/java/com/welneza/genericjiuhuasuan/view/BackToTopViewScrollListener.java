package com.welneza.genericjiuhuasuan.view;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Toggles the BackToTopView's toTopView each time a RecyclerView comes to rest, showing it only
 * when the first visible position is past showThreshold.
 */
class BackToTopViewScrollListener extends RecyclerView.OnScrollListener {

    final BackToTopView view;

    BackToTopViewScrollListener(BackToTopView view) {
        this.view = view;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        // Adds nothing to the base behavior; visibility changes only in onScrollStateChanged.
        super.onScrolled(recyclerView, dx, dy);
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);

        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            // The layout manager must be a LinearLayoutManager, or this cast throws.
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
            int firstVisibleItem = layoutManager.findFirstVisibleItemPosition();
            // The test is strict: with showThreshold 3, position 4 shows toTopView and position 3
            // hides it.
            if (firstVisibleItem > view.showThreshold) {
                view.toTopView.setVisibility(View.VISIBLE);
            } else {
                view.toTopView.setVisibility(View.GONE);
            }
        }
    }

}

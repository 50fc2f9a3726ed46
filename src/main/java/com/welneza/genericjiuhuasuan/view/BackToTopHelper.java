package com.welneza.genericjiuhuasuan.view;

import android.widget.ImageButton;

import net.anumbrella.pullrefresh.Widget.PullRefreshRecyclerview;

public class BackToTopHelper {

    /**
     * Static, so setting it on any instance replaces it for every instance.
     */
    private static OnBackToTopListener listener;

    /**
     * showAfterPosition is the first visible position the list must scroll past before the button appears.
     */
    public static void bindBackToTop(final PullRefreshRecyclerview recyclerView, final ImageButton view, int showAfterPosition) {
        recyclerView.getRefreshableView().addOnScrollListener(new BackToTopRecyclerScrollListener(showAfterPosition, view, recyclerView));
    }

    public interface OnBackToTopListener {
        void onBackToTop();
    }

    public void setOnBackToTopListener(OnBackToTopListener listenr) {
        listener = listenr;
    }

}

/*
 * Scrolls the wrapped list back to its first item and hides the back-to-top button at once, using
 * the fields of the scroll listener that created this listener.
 */
package com.welneza.genericjiuhuasuan.view;

import android.view.View;

class BackToTopRecyclerClickListener implements View.OnClickListener {

    final BackToTopRecyclerScrollListener scrollListener;

    BackToTopRecyclerClickListener(BackToTopRecyclerScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onClick(View v) {
        scrollListener.recyclerView.getRefreshableView().scrollToPosition(0);
        // The button is hidden here without waiting for the scroll listener's next idle check.
        scrollListener.button.setVisibility(View.GONE);
    }

}

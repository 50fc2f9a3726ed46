package com.welneza.genericjiuhuasuan.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

/**
 * Returns the BackToTopView's scrollable view to its first item and then hides the BackToTopView.
 */
class BackToTopViewClickListener implements View.OnClickListener {

    final BackToTopView view;

    BackToTopViewClickListener(BackToTopView v) {
        view = v;
    }

    @Override
    public void onClick(View v) {
        // A ListView jumps with setSelection(0) and a RecyclerView with scrollToPosition(0); any
        // other type is not scrolled, but the view is still hidden.
        if (view.scrollableView instanceof ListView) {
            ((ListView) view.scrollableView).setSelection(0);
        } else if (view.scrollableView instanceof RecyclerView) {
            ((RecyclerView) view.scrollableView).scrollToPosition(0);
        }
        view.setVisibility(View.GONE);
    }

}

package com.welneza.genericjiuhuasuan.view;

import android.support.v7.widget.RecyclerView;
import android.view.View;

class BackToTopRecyclerClickListener implements View.OnClickListener {

    final BackToTopRecyclerScrollListener scrollListener;

    BackToTopRecyclerClickListener(BackToTopRecyclerScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    @Override
    public void onClick(View v) {
        ((RecyclerView) scrollListener.recyclerView.getRefreshableView()).scrollToPosition(0);
        scrollListener.button.setVisibility(View.GONE);
    }

}

/*
 * Opens the detail screen for a tapped grid item, passing the fragment's cached commodities and
 * the position; long presses do nothing and return false.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

class PriceDescItemListener implements net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter.OnItemClickListener {
    final PriceDescFragment fragment;

    PriceDescItemListener(PriceDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        GoodsNavigator.openCommodityDetail(fragment.getActivity(), fragment.commodities, position);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }
}

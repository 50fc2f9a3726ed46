/*
 * Sends a tap on a PriceAscFragment list item to GoodsNavigator, passing the fragment's
 * commodities list and the tapped position to open the commodity detail; long presses return
 * false.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

import net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter;

class PriceAscItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final PriceAscFragment fragment;

    PriceAscItemClickListener(PriceAscFragment fragment) {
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

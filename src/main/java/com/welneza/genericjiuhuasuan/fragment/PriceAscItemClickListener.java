package com.welneza.genericjiuhuasuan.fragment;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

import net.anumbrella.pullrefresh.a.b;

/**
 * Opens the detail screen for the tapped entry of fragment.commodities, the list that pull-down
 * clears.
 */
class PriceAscItemClickListener implements b.b_2 {

    private final PriceAscFragment fragment;

    PriceAscItemClickListener(PriceAscFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view, int position) {
        GoodsNavigator.openCommodityDetail(fragment.getActivity(), fragment.commodities, position);
    }

    @Override
    public boolean b(View view, int position) {
        // Returning false means long presses are not handled here.
        return false;
    }
}

package com.welneza.genericjiuhuasuan.fragment;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

import net.anumbrella.pullrefresh.a.b;

/**
 * Opens the detail screen for the tapped entry of fragment.items.
 */
class DefaultItemClickListener implements b.b_2 {

    private final DefaultFragment fragment;

    DefaultItemClickListener(DefaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view, int position) {
        GoodsNavigator.openCommodityDetail(fragment.getActivity(), fragment.items, position);
    }

    @Override
    public boolean b(View view, int position) {
        // Returning false means long presses are not handled here.
        return false;
    }
}

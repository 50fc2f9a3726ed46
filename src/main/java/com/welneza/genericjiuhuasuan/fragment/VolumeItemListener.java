package com.welneza.genericjiuhuasuan.fragment;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

/**
 * Opens the detail page for the clicked item, looked up by position in the fragment's commodities.
 */
class VolumeItemListener implements net.anumbrella.pullrefresh.a.b.b_2 {
    final VolumeFragment fragment;

    VolumeItemListener(VolumeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void a(View view, int position) {
        // This position must match an index in commodities.
        GoodsNavigator.openCommodityDetail(fragment.getActivity(), fragment.commodities, position);
    }

    @Override
    public boolean b(View view, int position) {
        // Returning false leaves long clicks unhandled.
        return false;
    }
}

/*
 * Opens the detail screen for a tapped item, passing the fragment's cached commodities and the
 * clicked position; long presses do nothing and return false.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

class VolumeItemListener implements net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter.OnItemClickListener {
    final VolumeFragment fragment;

    VolumeItemListener(VolumeFragment fragment) {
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

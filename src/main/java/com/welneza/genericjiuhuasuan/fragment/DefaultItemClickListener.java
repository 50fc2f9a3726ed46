/*
 * Routes taps on items in the DefaultFragment list to the commodity detail screen by passing the
 * fragment's current items list and the tapped position to GoodsNavigator; long presses return
 * false and are left unhandled.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

import net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter;

class DefaultItemClickListener implements BaseRecyclerAdapter.OnItemClickListener {

    private final DefaultFragment fragment;

    DefaultItemClickListener(DefaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(View view, int position) {
        GoodsNavigator.openCommodityDetail(fragment.getActivity(), fragment.items, position);
    }

    @Override
    public boolean onItemLongClick(View view, int position) {
        return false;
    }
}

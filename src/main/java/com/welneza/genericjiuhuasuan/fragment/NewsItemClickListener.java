/*
 * Opens the commodity detail screen through GoodsNavigator for a tapped item in the NewsFragment
 * list, using the fragment's items list and the tapped position; long presses return false and are
 * not consumed.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

import net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter;

class NewsItemClickListener implements BaseRecyclerAdapter.OnItemClickListener{

    private final NewsFragment fragment;

    NewsItemClickListener(NewsFragment fragment) {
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

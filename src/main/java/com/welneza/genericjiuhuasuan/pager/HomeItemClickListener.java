/*
 * Opens the commodity detail screen for a tapped home list row by giving GoodsNavigator the
 * fragment's commodityList and the tapped position; long presses are left unhandled.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

class HomeItemClickListener implements net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter.OnItemClickListener {
  final HomePagerFragment context;

  HomeItemClickListener(HomePagerFragment context) {
    this.context = context;
  }

  @Override public void onItemClick(View view, int position) {
    GoodsNavigator.openCommodityDetail(context.getActivity(), context.commodityList, position);
  }

  @Override public boolean onItemLongClick(View view, int position) {
    return false;
  }
}

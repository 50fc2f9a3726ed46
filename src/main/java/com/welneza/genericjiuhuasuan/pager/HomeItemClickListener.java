package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

/**
 * Opens commodity detail for the tapped position in commodityList.
 */
class HomeItemClickListener implements net.anumbrella.pullrefresh.a.b.b_2 {
  final HomePagerFragment context;

  HomeItemClickListener(HomePagerFragment context) {
    this.context = context;
  }

  @Override public void a(View view, int position) {
    GoodsNavigator.openCommodityDetail(context.getActivity(), context.commodityList, position);
  }

  @Override public boolean b(View view, int position) {
    return false;
  }
}

/*
 * Forwards a tap on the postage list to GoodsNavigator with the fragment's activity, its whole
 * itemList and the tapped position, so the index must match itemList.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

/**
 * Opens the detail screen for the tapped item in itemList.
 */
class PostageItemClickListener implements net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter.OnItemClickListener {
  final PostagePagerFragment context;

  PostageItemClickListener(PostagePagerFragment context) {
    this.context = context;
  }

  @Override public void onItemClick(View view, int position) {
    GoodsNavigator.openSearchItemDetail(context.getActivity(), context.itemList, position);
  }

  /**
   * Returning false leaves the long press unconsumed.
   */
  @Override public boolean onItemLongClick(View view, int position) {
    return false;
  }
}

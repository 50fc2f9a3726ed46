package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

/**
 * Opens the insert item at a fixed index, set when the view is built.
 */
class HomeTabClickListener implements View.OnClickListener {
  final HomePagerFragment context;
  final int operateIndex;

  HomeTabClickListener(HomePagerFragment context, int operateIndex) {
    this.context = context;
    this.operateIndex = operateIndex;
  }

  @Override public void onClick(View v) {
    // operateIndex must be a valid index in insertList when the click happens.
    GoodsNavigator.openRotateItemDetail(context.getActivity(), context.insertList, operateIndex);
  }
}

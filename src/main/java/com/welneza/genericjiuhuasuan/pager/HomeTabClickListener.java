/*
 * Click handler bound to one insert view at a fixed operateIndex; a tap opens the detail of the
 * rotate item at that index in the fragment's current insertList.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

class HomeTabClickListener implements View.OnClickListener {
  final HomePagerFragment fragment;
  final int operateIndex;

  HomeTabClickListener(HomePagerFragment fragment, int operateIndex) {
    this.fragment = fragment;
    this.operateIndex = operateIndex;
  }

  @Override public void onClick(View v) {
    GoodsNavigator.openRotateItemDetail(fragment.getActivity(), fragment.insertList, operateIndex);
  }
}

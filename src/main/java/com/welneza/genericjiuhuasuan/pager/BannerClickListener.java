package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

import com.welneza.genericjiuhuasuan.custom.Banner;
import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;

/**
 * Opens the link of the tapped banner; the banner counts positions from 1.
 */
class BannerClickListener implements Banner.OnBannerClickListener {
  final HomePagerFragment fragment;

  BannerClickListener(HomePagerFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Positions start at 1, so banner position 1 opens bannerList index 0.
   */
  @Override public void OnBannerClick(View view, int position) {
    AlibaichuanShowUtils.showUrl(fragment.getActivity(), fragment.bannerList.get(position - 1).link);
  }
}

package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

import com.welneza.genericjiuhuasuan.custom.Banner;
import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;

/**
 * Opens the link of the tapped banner; the banner counts positions from 1.
 */
class BannerClickListener implements Banner.OnBannerClickListener {
  final HomePagerFragment context;

  BannerClickListener(HomePagerFragment context) {
    this.context = context;
  }

  @Override public void OnBannerClick(View view, int position) {
    AlibaichuanShowUtils.showUrl(context.getActivity(), context.bannerList.get(position - 1).link);
  }
}

/*
 * Loads each banner picture into the given ImageView with Glide. The banner object is cast to
 * RotateItem and its imageUrl is used, so any other type throws a ClassCastException.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welneza.genericjiuhuasuan.custom.Banner;
import com.welneza.genericjiuhuasuan.model.RotateModel;

class HomeBannerImageLoader implements Banner.BannerImageLoader {
  final HomePagerFragment fragment;

  HomeBannerImageLoader(HomePagerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void loadImage(ImageView imageView, Object o) {
    Glide.with(fragment.getActivity()).load(((RotateModel.RotateGroup.RotateItem) o).imageUrl).into(imageView);
  }
}

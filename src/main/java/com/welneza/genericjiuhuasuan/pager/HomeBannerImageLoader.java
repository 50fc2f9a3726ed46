package com.welneza.genericjiuhuasuan.pager;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.welneza.genericjiuhuasuan.custom.Banner;

/**
 * Loads banner images into their views with Glide.
 */
class HomeBannerImageLoader implements Banner.BannerImageLoader {
  final HomePagerFragment context;

  HomeBannerImageLoader(HomePagerFragment context) {
    this.context = context;
  }

  @Override public void loadImage(ImageView imageView, Object o) {
    // o is given straight to Glide's load, whatever its type.
    Glide.with(context.getActivity()).load(o).into(imageView);
  }
}

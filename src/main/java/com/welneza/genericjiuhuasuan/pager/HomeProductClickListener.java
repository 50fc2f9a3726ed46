package com.welneza.genericjiuhuasuan.pager;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the target screen for a tapped product from rotateModel's categories.
 */
class HomeProductClickListener implements AdapterView.OnItemClickListener {
  final HomePagerFragment context;

  HomeProductClickListener(HomePagerFragment context) {
    this.context = context;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
    // position must be within categories, or get throws.
    String title = context.rotateModel.data.categories.get(position).title;
    String PitemId = context.rotateModel.data.categories.get(position).itemId;
    String image = context.rotateModel.data.categories.get(position).imageUrl;
    String aliId = context.rotateModel.data.categories.get(position).aliId;
    String link = context.rotateModel.data.categories.get(position).link;
    String shopTitle = context.rotateModel.data.categories.get(position).shopTitle;
    String quan = context.rotateModel.data.categories.get(position).quan;
    String intro = context.rotateModel.data.categories.get(position).intro;
    context.startTargetActivity(aliId, title, PitemId, image, shopTitle, null, link, null,
        null, null, quan, intro);
  }
}

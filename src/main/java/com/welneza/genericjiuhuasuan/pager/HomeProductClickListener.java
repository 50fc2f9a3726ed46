package com.welneza.genericjiuhuasuan.pager;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the target screen for a tapped product from rotateModel's productList.
 */
class HomeProductClickListener implements AdapterView.OnItemClickListener {
  final HomePagerFragment context;

  HomeProductClickListener(HomePagerFragment context) {
    this.context = context;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
    // position must be within productList, or get throws.
    String title = context.rotateModel.data.productList.get(position).title;
    String PitemId = context.rotateModel.data.productList.get(position).itemId;
    String image = context.rotateModel.data.productList.get(position).image;
    String aliId = context.rotateModel.data.productList.get(position).aliId;
    String link = context.rotateModel.data.productList.get(position).link;
    String shopTitle = context.rotateModel.data.productList.get(position).shopTitle;
    String quan = context.rotateModel.data.productList.get(position).quan;
    String intro = context.rotateModel.data.productList.get(position).intro;
    context.startTargetActivity(aliId, title, PitemId, image, shopTitle, null, link, null,
        null, null, quan, intro);
  }
}

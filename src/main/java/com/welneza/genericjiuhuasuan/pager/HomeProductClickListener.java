package com.welneza.genericjiuhuasuan.pager;

import android.view.View;
import android.widget.AdapterView;

/**
 * Opens the target screen of the tapped cell of the category grid (rotateModel's categories).
 */
class HomeProductClickListener implements AdapterView.OnItemClickListener {
  final HomePagerFragment fragment;

  HomeProductClickListener(HomePagerFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(AdapterView<?> adapterView, View view, int position, long itemId) {
    // position must be within categories, or get throws.
    String title = fragment.rotateModel.data.categories.get(position).title;
    String categoryItemId = fragment.rotateModel.data.categories.get(position).itemId;
    String image = fragment.rotateModel.data.categories.get(position).imageUrl;
    String aliId = fragment.rotateModel.data.categories.get(position).aliId;
    // The cell's id keys the list on every target screen: itemId or iconUrl, whichever it reads.
    fragment.startTargetActivity(aliId, image, title, categoryItemId, categoryItemId, null, null, null,
        null, null, null, null);
  }
}

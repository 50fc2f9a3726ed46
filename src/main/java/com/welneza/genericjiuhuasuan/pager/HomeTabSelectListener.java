/*
 * Handles taps on the four header images. It maps the tapped image to an index, fills the
 * fragment's shared navigation lists from rotateModel, then opens the target screen with the
 * entries at that index.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

import com.welneza.genericjiuhuasuan.R;

class HomeTabSelectListener implements View.OnClickListener {
  final HomePagerFragment fragment;
  /**
   * Index of the last tapped image; it persists between taps, so an unknown view id reuses the
   * previous index.
   */
  int selectedIndex;

  HomeTabSelectListener(HomePagerFragment fragment) {
    this.fragment = fragment;
    selectedIndex = 0;
  }

  @Override public void onClick(View v) {
    if (fragment.navIconList != null) {
      // Only navIconList is emptied here before it is refilled below.
      fragment.navIconList.clear();
    }
    switch (v.getId()) {
      case R.id.image1:
        selectedIndex = 0;
        break;
      case R.id.image2:
        selectedIndex = 1;
        break;
      case R.id.image3:
        selectedIndex = 2;
        break;
      case R.id.image4:
        selectedIndex = 3;
        break;
      default:
        break;
    }
    // An image with no special of its own opens nothing.
    if (selectedIndex >= fragment.bannerTypeList.size()) return;
    for (int n = 0; n < fragment.rotateModel.data.navigateList.size(); n++) {
      // Each pass overwrites the pending title, subtitle and image, so the values passed on come
      // from the last navigate entry.
      fragment.pendingTitle = fragment.rotateModel.data.navigateList.get(n).title;
      fragment.pendingSubtitle = fragment.rotateModel.data.navigateList.get(n).subtitle;
      fragment.pendingImage = fragment.rotateModel.data.navigateList.get(n).image;
      fragment.navTitleList.add(fragment.rotateModel.data.navigateList.get(n).navTitle);
      fragment.navLinkList.add(fragment.rotateModel.data.navigateList.get(n).navLink);
      for (int p = 0; p < fragment.rotateModel.data.navigateList.get(n).navIcons.size(); p++) {
        fragment.navIconList.add(fragment.rotateModel.data.navigateList.get(n).navIcons.get(p));
      }
    }
    // The item id fills two parameters. The nav title is read at the tapped image's index, so
    // tapping image3 reads index 2 from every list.
    fragment.startTargetActivity(fragment.bannerTypeList.get(selectedIndex),
        fragment.imageUrlList.get(selectedIndex), fragment.titleList.get(selectedIndex),
        fragment.itemIdList.get(selectedIndex), fragment.itemIdList.get(selectedIndex), fragment.kidList.get(selectedIndex),
        fragment.navTitleList.get(selectedIndex), fragment.navIconList, fragment.pendingTitle,
        fragment.pendingSubtitle, null, null);
  }
}

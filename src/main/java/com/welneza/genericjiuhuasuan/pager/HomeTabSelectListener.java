package com.welneza.genericjiuhuasuan.pager;

import android.view.View;

import com.welneza.genericjiuhuasuan.R;

/**
 * Maps image1 to image4 onto indexes 0 to 3 and opens the matching banner target.
 */
class HomeTabSelectListener implements View.OnClickListener {
  final HomePagerFragment context;
  /**
   * Any other view id keeps the index from the previous click, 0 at first.
   */
  int selectedIndex;

  HomeTabSelectListener(HomePagerFragment context) {
    this.context = context;
    selectedIndex = 0;
  }

  @Override public void onClick(View v) {
    if (context.navIconList != null) {
      // navIconList is cleared on every click, but navTitleList and navLinkList are not.
      context.navIconList.clear();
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
    if (selectedIndex >= context.bannerTypeList.size()) return;
    for (int n = 0; n < context.rotateModel.data.navigateList.size(); n++) {
      // The pending fields keep only the last entry's values after the loop.
      context.pendingTitle = context.rotateModel.data.navigateList.get(n).title;
      context.pendingSubtitle = context.rotateModel.data.navigateList.get(n).subtitle;
      context.pendingImage = context.rotateModel.data.navigateList.get(n).image;
      context.navTitleList.add(context.rotateModel.data.navigateList.get(n).navTitle);
      context.navLinkList.add(context.rotateModel.data.navigateList.get(n).navLink);
      for (int p = 0; p < context.rotateModel.data.navigateList.get(n).navIcons.size(); p++) {
        context.navIconList.add(context.rotateModel.data.navigateList.get(n).navIcons.get(p));
      }
    }
    // Every list read here needs more than selectedIndex entries.
    context.startTargetActivity(context.bannerTypeList.get(selectedIndex),
        context.imageUrlList.get(selectedIndex), context.titleList.get(selectedIndex),
        context.itemIdList.get(selectedIndex), context.itemIdList.get(selectedIndex), context.kidList.get(selectedIndex),
        context.navTitleList.get(selectedIndex), context.navIconList, context.pendingTitle,
        context.pendingSubtitle, null, null);
  }
}

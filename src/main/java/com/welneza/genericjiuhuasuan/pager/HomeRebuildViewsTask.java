/*
 * Empties insertList, then rebuilds the horizontal strip of insert views from rotateModel, but
 * only when the strip already has children.
 */
package com.welneza.genericjiuhuasuan.pager;

class HomeRebuildViewsTask implements Runnable {
  final HomePagerFragment fragment;

  HomeRebuildViewsTask(HomePagerFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void run() {
    fragment.insertList.clear();
    int childCount = fragment.horizontalList.getChildCount();
    if (childCount > 0) {
      for (int c = 0; c < childCount; c++) {
        // Removing index 0 childCount times empties the strip, since each removal shifts the
        // remaining views left.
        fragment.horizontalList.removeViewAt(0);
      }
      fragment.addInsertViews(fragment.rotateModel, fragment.horizontalList);
    }
  }
}

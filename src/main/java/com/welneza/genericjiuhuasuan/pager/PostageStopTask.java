package com.welneza.genericjiuhuasuan.pager;

/**
 * Stops the refresh spinner (refresh true) or the load-more footer when offline.
 */
class PostageStopTask implements Runnable {
  final PostagePagerFragment context;
  final boolean refresh;

  PostageStopTask(PostagePagerFragment context, boolean refresh) {
    this.context = context;
    this.refresh = refresh;
  }

  /**
   * This task is posted with a 5 second delay. True ends the pull-down spinner; false ends the
   * pull-up footer.
   */
  @Override public void run() {
    if (refresh) {
      context.refreshRecyclerview.onPullDownRefreshComplete();
    } else {
      context.refreshRecyclerview.onPullUpRefreshComplete();
    }
  }
}

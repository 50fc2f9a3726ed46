/*
 * Drives the postage fragment's pull list: a pull down reloads the first page, a pull up asks for
 * the page after currentPage, and when offline either gesture only schedules PostageStopTask to
 * end its indicator after five seconds.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.support.v7.widget.RecyclerView;

import com.welneza.genericjiuhuasuan.util.NetworkUtil;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;

/**
 * Refresh and load-more for PostagePagerFragment.
 */
class PostageRefreshListener implements PullRefreshBase.OnRefreshListener<RecyclerView> {
  final PostagePagerFragment context;

  PostageRefreshListener(PostagePagerFragment context) {
    this.context = context;
  }

  @Override public void onPullDownToRefresh(PullRefreshBase<RecyclerView> refreshView) {
    if (NetworkUtil.isNetworkAvailable(context.getActivity())) {
      // The first-page URL is listUrl followed by typeId with no page parameter, and the true flag
      // marks the result as a refresh.
      context.requestList(context.listUrl + context.typeId, true);
      context.refreshRecyclerview.setHasMoreData(true);
    } else {
      context.handler.postDelayed(new PostageStopTask(context, true), 5000);
    }
  }

  @Override public void onPullUpToRefresh(PullRefreshBase<RecyclerView> refreshView) {
    // With currentPage 0 or below a pull up does nothing; with currentPage 2 the request ends with
    // &p=3.
    if (context.currentPage > 0) {
      if (NetworkUtil.isNetworkAvailable(context.getActivity())) {
        context.requestList(context.listUrl + context.typeId + "&p=" + (context.currentPage + 1), false);
        context.refreshRecyclerview.onPullUpRefreshComplete();
      } else {
        context.handler.postDelayed(new PostageStopTask(context, false), 5000);
      }
    }
  }
}

/*
 * Handles pulls on the home list. Pulling down reloads the category's first page, and also the
 * header data when the header is at the top with banners loaded. Pulling up fetches the next page.
 * When offline, either pull only closes its indicator after five seconds.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.welneza.genericjiuhuasuan.util.NetworkUtil;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;

class HomeRefreshListener implements PullRefreshBase.OnRefreshListener<RecyclerView> {
  final HomePagerFragment context;

  HomeRefreshListener(HomePagerFragment context) {
    this.context = context;
  }

  @Override public void onPullDownToRefresh(PullRefreshBase<RecyclerView> refreshView) {
    context.focusGrid();
    if (NetworkUtil.isNetworkAvailable(context.getActivity())) {
      // Header data is fetched again only when headerAtTop is set, listUrl is non-empty and
      // bannerList holds at least one banner.
      if (context.headerAtTop && (!context.listUrl.isEmpty() && context.bannerList != null && context.bannerList.size() > 0)) {
        context.requestHomeData(context.listUrl);
      }
      context.requestCommodities(context.categoryUrl + context.categoryId, true);
      context.refreshRecyclerview.setHasMoreData(true);
    } else {
      context.handler.postDelayed(new HomeStopRefreshTask(this), 5000);
    }
  }

  @Override public void onPullUpToRefresh(PullRefreshBase<RecyclerView> refreshView) {
    context.focusGrid();
    if (context.currentPage > 0) {
      // With currentPage 2 this requests category page p=3; while currentPage is 0 the pull does
      // nothing at all.
      String assembledUrl = "http://web.coupons.example/?m=ios_index&a=cate_index&cateid=" + context.categoryId + "&p=" + (context.currentPage + 1);
      if (NetworkUtil.isNetworkAvailable(context.getActivity())) {
        if (!TextUtils.isEmpty(assembledUrl)) {
          context.requestCommodities(assembledUrl, false);
          context.refreshRecyclerview.onPullUpRefreshComplete();
        }
      } else {
        context.handler.postDelayed(new HomeStopLoadMoreTask(this), 5000);
      }
    }
  }
}

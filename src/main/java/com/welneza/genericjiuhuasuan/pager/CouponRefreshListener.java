/*
 * Drives pull-to-refresh on the coupon list. Pulling down reloads the first page when online, and
 * pulling up asks for the page after currentPage. When offline, either pull only closes its
 * indicator after five seconds.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.welneza.genericjiuhuasuan.util.NetworkUtil;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;

class CouponRefreshListener implements PullRefreshBase.OnRefreshListener<RecyclerView> {
  final CouponFragment context;

  CouponRefreshListener(CouponFragment context) {
    this.context = context;
  }

  @Override public void onPullDownToRefresh(PullRefreshBase<RecyclerView> refreshView) {
    if (NetworkUtil.isNetworkAvailable(context.getActivity())) {
      context.requestData(context.url + context.zbTypeId, true);
      // A fresh first page switches loading more back on.
      context.pullRefreshRecyclerview.setHasMoreData(true);
    } else {
      context.handler.postDelayed(new CouponStopRefreshTask(this), 5000);
    }
  }

  @Override public void onPullUpToRefresh(PullRefreshBase<RecyclerView> refreshView) {
    String assembledUrl = null;
    //请求下一页的url
    if (context.currentPage > 0) {
      assembledUrl = context.url + context.zbTypeId + "&p=" + (context.currentPage + 1);
    }
    if (NetworkUtil.isNetworkAvailable(context.getActivity())) {
      if (!TextUtils.isEmpty(assembledUrl)) {
        context.requestData(assembledUrl, false);
        context.pullRefreshRecyclerview.onPullUpRefreshComplete();
      }
    } else {
      context.handler.postDelayed(new CouponStopLoadMoreTask(this), 5000);
    }
  }
}

/*
 * Handles pulls on the coupon grid. Pulling down reloads the first page in clear mode, and pulling
 * up appends the page after currentPage. When offline, either pull only closes its indicator after
 * five seconds.
 */
package com.welneza.genericjiuhuasuan.pager;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.welneza.genericjiuhuasuan.util.NetworkUtil;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;

class SwitchRefreshListener implements PullRefreshBase.OnRefreshListener<RecyclerView> {
  final SwitchGridView context;

  SwitchRefreshListener(SwitchGridView context) {
    this.context = context;
  }

  @Override public void onPullDownToRefresh(PullRefreshBase<RecyclerView> refreshView) {
    if (NetworkUtil.isNetworkAvailable(context.getActivity())) {
      context.requestData(context.url + context.typeId, true);
      // A fresh first page switches loading more back on after bindResult turned it off for a null
      // or empty page.
      context.refreshRecyclerview.setHasMoreData(true);
    } else {
      context.handler.postDelayed(new SwitchStopRefreshTask(this), 5000);
    }
  }

  @Override public void onPullUpToRefresh(PullRefreshBase<RecyclerView> refreshView) {
    if (context.currentPage > 0) {
      // With currentPage 3 this requests &p=4; before any page is bound, currentPage is 0 and the
      // pull does nothing.
      String assembledUrl = context.url + context.typeId + "&p=" + (context.currentPage + 1);
      if (NetworkUtil.isNetworkAvailable(context.getActivity())) {
        if (!TextUtils.isEmpty(assembledUrl)) {
          context.requestData(assembledUrl, false);
          context.listAdapter.notifyDataSetChanged();
          context.refreshRecyclerview.onPullUpRefreshComplete();
        }
      } else {
        context.handler.postDelayed(new SwitchStopLoadMoreTask(this), 5000);
      }
    }
  }
}

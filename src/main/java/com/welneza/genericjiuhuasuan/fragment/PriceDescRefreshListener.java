/*
 * Handles pull gestures on the PriceDescFragment list. Pull-down reloads pageUrl as a refresh, and
 * pull-up requests the page after currentPage. Without network, each gesture posts a task on the
 * fragment's handler that ends the indicator after 5000 ms.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.welneza.genericjiuhuasuan.util.NetworkUtil;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;

class PriceDescRefreshListener implements PullRefreshBase.OnRefreshListener<RecyclerView> {

    final PriceDescFragment fragment;

    PriceDescRefreshListener(PriceDescFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullRefreshBase<RecyclerView> refreshView) {//下拉刷新
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            //没有网络的情况不能刷新数据
            fragment.requestData(fragment.pageUrl, true);
            // Reloading from the start lifts any end-of-data state left over from earlier paging.
            fragment.refreshRecyclerview.setHasMoreData(true);
        } else {
            fragment.handler.postDelayed(new PriceDescRefreshCompleteTask(this),
                    5000);
        }

    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<RecyclerView> refreshView) {//上拉加载更多
        String pageString;
        // For currentPage 2 the URL gets "&p=3". A currentPage of 0 or an empty pageUrl leaves
        // pageString null, and nothing is requested.
        if (fragment.currentPage > 0 && !TextUtils.isEmpty(fragment.pageUrl)) {
            pageString = fragment.pageUrl + "&p=" + (fragment.currentPage+1);
        } else {
            pageString = null;
        }
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            if (!TextUtils.isEmpty(pageString)) {
                fragment.requestData(pageString,false);
                fragment.refreshRecyclerview.onPullUpRefreshComplete();
            }
        } else {
            fragment.handler.postDelayed(new PriceDescStopLoadMoreTask(this),
                    5000);
        }
    }

}

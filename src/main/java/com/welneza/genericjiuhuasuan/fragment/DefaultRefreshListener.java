/*
 * Reacts to pull gestures on the DefaultFragment list. With network it asks the fragment to load
 * either pageUrl as a refresh or the next page. Without network it posts a task on the fragment's
 * handler that closes the matching indicator after 5000 ms.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.welneza.genericjiuhuasuan.util.NetworkUtil;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;

class DefaultRefreshListener implements PullRefreshBase.OnRefreshListener<RecyclerView> {

    final DefaultFragment fragment;

    DefaultRefreshListener(DefaultFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullRefreshBase<RecyclerView> refreshView) {//下拉刷新
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            //没有网络的情况不能刷新数据
            fragment.requestData(fragment.pageUrl, true);
            // Reloading from the first page lifts any end-of-data state left over from earlier
            // paging.
            fragment.refreshRecyclerview.setHasMoreData(true);
        } else {
            fragment.handler.postDelayed(new DefaultRefreshCompleteTask(this),
                    5000);
        }

    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<RecyclerView> refreshView) {//上拉加载更多
        String pageString;
        // The next page is pageIndex plus one, so pageIndex 2 appends "&p=3". A pageIndex of 0 or
        // an empty pageUrl leaves pageString null, and no request is made.
        if (fragment.pageIndex > 0 && !TextUtils.isEmpty(fragment.pageUrl)) {
            pageString = fragment.pageUrl + "&p=" + (fragment.pageIndex + 1);
        } else {
            pageString = null;
        }
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            if (!TextUtils.isEmpty(pageString)) {
                fragment.requestData(pageString, false);
                fragment.refreshRecyclerview.onPullUpRefreshComplete();
            }
        } else {
            fragment.handler.postDelayed(new DefaultLoadMoreCompleteTask(this),
                    5000);
        }
    }

}

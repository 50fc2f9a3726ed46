/*
 * Handles pull-to-refresh on the search results. Pull-down reloads from whichever of searchUrl and
 * lastUrl is set. Pull-up builds a next-page URL from lastPage or loadedPage plus one. When there
 * is no network, a task posted on the activity's handler stops the matching indicator after five
 * seconds.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.welneza.genericjiuhuasuan.util.NetworkUtil;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;

    class SearchRefreshListener implements PullRefreshBase.OnRefreshListener<RecyclerView> {

        final SearchNameActivity activity;

        SearchRefreshListener(SearchNameActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPullDownToRefresh(PullRefreshBase<RecyclerView> view) {
            if (NetworkUtil.isNetworkAvailable(activity)) {
                // A previous error header is removed before reloading so that it does not sit
                // above fresh results.
                if (activity.headerErrorView != null) {
                    activity.resultAdapter.removeHeader(activity.headerErrorView);
                    activity.resultAdapter.notifyDataSetChanged();
                }

                // The two URL fields are checked separately, so if both are set, two requests are
                // sent.
                if (!TextUtils.isEmpty(activity.searchUrl)) {
                    activity.requestSearch(activity.searchUrl, true);
                }
                if (!TextUtils.isEmpty(activity.lastUrl)) {
                    activity.requestMore(activity.lastUrl, true);
                }
                activity.refreshRecyclerview.setHasMoreData(true);
            } else {
                // No request runs here to end the spinner, so the delayed task ends it instead.
                activity.handler.postDelayed(new SearchStopPullTask(this), 5000);
            }

        }

        @Override
        public void onPullUpToRefresh(PullRefreshBase<RecyclerView> view) {
            if (NetworkUtil.isNetworkAvailable(activity)) {
                String loadMoreUrl;
                // Paging needs a page count above zero. For example, with lastPage 2 and keyword
                // "tea" the URL ends "&k=tea&p=3".
                if (!TextUtils.isEmpty(activity.searchUrl) && activity.lastPage > 0) {
                    loadMoreUrl = "http://web.coupon-shop.example/?m=ios_search&k="
                            + activity.searchText + "&p=" + (activity.lastPage + 1);

                    activity.requestSearch(loadMoreUrl, false);
                }

                // The lastUrl flow follows the same rule using loadedPage, and false marks the
                // response as an extra page.
                if (!TextUtils.isEmpty(activity.lastUrl) && activity.loadedPage > 0) {
                    loadMoreUrl = "http://web.coupon-shop.example/?m=ios_search&k="
                            + activity.searchText + "&p=" + (activity.loadedPage + 1);
                    activity.requestMore(loadMoreUrl, false);
                }
                // The pull-up indicator is stopped as soon as the request is sent, not when the
                // response arrives.
                activity.refreshRecyclerview.onPullUpRefreshComplete();
            } else {
                activity.handler.postDelayed(new SearchStopLoadMoreTask(this), 5000);
            }
        }
    }

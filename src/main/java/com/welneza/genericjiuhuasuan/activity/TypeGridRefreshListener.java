/*
 * Handles pull-to-refresh on the type grid. Pull-down reloads the first page from baseUrl plus
 * iconUrl. Pull-up asks for page pageCount + 1. Each path sets footerMode before loading. When
 * there is no network, a task posted on the activity's handler stops the matching indicator after
 * five seconds.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.welneza.genericjiuhuasuan.util.NetworkUtil;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;

    class TypeGridRefreshListener implements PullRefreshBase.OnRefreshListener<RecyclerView> {

        final TypeGridViewActivity activity;

        TypeGridRefreshListener(TypeGridViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPullDownToRefresh(PullRefreshBase<RecyclerView> refreshView) {
            if (NetworkUtil.isNetworkAvailable(activity)) {
                activity.footerMode = true;
                activity.loadTypeGrid(activity.baseUrl + activity.iconUrl, true);
                activity.refreshRecyclerview.setHasMoreData(true);
            } else {
                // No request runs here to end the spinner, so the delayed task ends it.
                activity.handler.postDelayed(new TypeGridStopPullTask(this), 5000);
            }
        }

        @Override
        public void onPullUpToRefresh(PullRefreshBase<RecyclerView> refreshView) {
            activity.footerMode = true;
            //加载更多数据
            String loadMoreUrl;
            // For example, pageCount 3 appends "&p=4". With pageCount 0 no page count has been
            // recorded, so the indicator is stopped and no request is made.
            if (activity.pageCount > 0) {
                loadMoreUrl = activity.baseUrl + activity.iconUrl
                        + "&p=" + (activity.pageCount + 1);
            } else {
                activity.refreshRecyclerview.onPullUpRefreshComplete();
                return;
            }

            if (NetworkUtil.isNetworkAvailable(activity)) {
                if (!TextUtils.isEmpty(loadMoreUrl)) {
                    activity.loadTypeGrid(loadMoreUrl, false);
                    activity.adapter.notifyDataSetChanged();
                    // The indicator ends as soon as the request is sent, before its response
                    // arrives.
                    activity.refreshRecyclerview.onPullUpRefreshComplete();
                }
            } else {
                activity.handler.postDelayed(new TypeGridStopLoadMoreTask(this), 5000);
            }
        }
    }

/*
 * Handles pull-to-refresh on the type list. Both directions choose the URL source the same way:
 * itemId when it is set and not "0", otherwise iconUrl, each appended to baseUrl. Pull-down
 * reloads page one as a refresh, and pull-up asks for page pageCount + 1. When there is no
 * network, a delayed handler task ends the indicator after five seconds.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.welneza.genericjiuhuasuan.util.NetworkUtil;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;

    class TypeListRefreshListener implements PullRefreshBase.OnRefreshListener<RecyclerView> {

        final TypeListViewActvity activity;

        TypeListRefreshListener(TypeListViewActvity activity) {
            this.activity = activity;
        }

        @Override
        public void onPullDownToRefresh(PullRefreshBase<RecyclerView> refreshView) {

            if (NetworkUtil.isNetworkAvailable(activity)){
                activity.footerMode = true;
                // An itemId of "0" counts as unset, so the list falls back to iconUrl.
                if (!TextUtils.isEmpty(activity.itemId) && !activity.itemId.equals("0")) {
                    activity.loadTypeList(activity.baseUrl + activity.itemId, true);
                } else {
                    activity.loadTypeList(activity.baseUrl + activity.iconUrl, true);
                }
                activity.pullRefreshRecyclerview.setHasMoreData(true);
            } else {
                // No request runs here to end the spinner, so the delayed task ends it.
                activity.handler.postDelayed(new TypeListStopPullTask(this),5000);
            }


        }

        @Override
        public void onPullUpToRefresh(PullRefreshBase<RecyclerView> refreshView) {
            activity.footerMode = true;
            //加载更多数据
            String loadMoreUrl = null;
            // With pageCount 0, loadMoreUrl stays null and no request is sent, though the
            // indicator is still stopped below. For example, itemId "12" with pageCount 2 gives
            // baseUrl + "12&p=3".
            if (activity.pageCount > 0) {
                //这里设置url

                if (!TextUtils.isEmpty(activity.itemId) && !activity.itemId.equals("0")) {
                    loadMoreUrl = activity.baseUrl
                            + activity.itemId +"&p="
                            + (activity.pageCount + 1);
                }else {
                    loadMoreUrl = activity.baseUrl
                            + activity.iconUrl + "&p="
                            + (activity.pageCount + 1);
                }

            }

            if (NetworkUtil.isNetworkAvailable(activity)){
                if (!TextUtils.isEmpty(loadMoreUrl)) {
                    activity.loadTypeList(loadMoreUrl, false);
                }
                // The indicator is stopped right after sending, not when the response arrives.
                activity.pullRefreshRecyclerview.onPullUpRefreshComplete();
            } else {
                activity.handler.postDelayed(new TypeListStopLoadMoreTask(this),5000);
            }


        }
    }

/*
 * Handles the list's pull gestures for VolumeFragment. Pull-down requests pageUrl again as a
 * refresh, and pull-up requests the page after currentPage. With no network, each gesture is ended
 * 5000 ms later by a stop task posted on the fragment's handler.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.welneza.genericjiuhuasuan.util.NetworkUtil;

import net.anumbrella.pullrefresh.PullRefreshBase.PullRefreshBase;

class VolumeRefreshListener implements PullRefreshBase.OnRefreshListener<RecyclerView> {
    final VolumeFragment fragment;

    VolumeRefreshListener(VolumeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullRefreshBase<RecyclerView> refreshView) {
        //刷新
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            //网络可用,请求数据
            fragment.requestData(fragment.pageUrl, true);
            // Re-enables load-more, which bindData may have turned off after reaching the last
            // page.
            fragment.refreshRecyclerview.setHasMoreData(true);
        } else {
            //网络不可用
            fragment.handler.postDelayed(new VolumeStopRefreshTask(this),5000);
        }
    }

    @Override
    public void onPullUpToRefresh(PullRefreshBase<RecyclerView> refreshView) {
        //加载更多
        String url = null;
        // With currentPage 0 or an empty pageUrl, url stays null and no request is sent; for
        // example, currentPage 2 appends "&p=3" to pageUrl.
        if (fragment.currentPage > 0 && !TextUtils.isEmpty(fragment.pageUrl)) {
            //下一页的URL
            url = fragment.pageUrl + "&p=" + (fragment.currentPage + 1);
        }
        if (NetworkUtil.isNetworkAvailable(fragment.getActivity())) {
            //网络可用,请求更多数据
            if (!TextUtils.isEmpty(url)) {
                fragment.requestData(url, false);
                fragment.refreshRecyclerview.onPullUpRefreshComplete();
            }
        } else {
            //网络不可用
            fragment.handler.postDelayed(new VolumeStopLoadMoreTask(this),5000);
        }
    }
}

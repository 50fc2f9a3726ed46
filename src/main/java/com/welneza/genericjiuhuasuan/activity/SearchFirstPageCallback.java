/*
 * Handles the response to a first-page search. On success, handleSearchResult receives the data
 * with the refresh flag, the pull-down indicator is stopped, the adapter is redrawn and the
 * success page is shown. On failure, the error page is shown with a retry action that runs
 * loadKeywordSearch again.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

    class SearchFirstPageCallback extends HttpUtils.StringCallback<String> {

        final SearchNameActivity activity;
        /**
         * Handed unchanged to handleSearchResult, telling it whether this request was a refresh.
         */
        final boolean refresh;

        SearchFirstPageCallback(SearchNameActivity activity, boolean refresh) {
            this.activity = activity;
            this.refresh = refresh;
        }

        @Override
        public void onError(Request request, Exception e) {
            Log.e(activity.tag, "request" + request
                    + " , onError!" + "\n" + e);

            activity.showPage(LoadingPage.LoadResult.error, new SearchRetryAction(this));
        }

        @Override
        public void onResponse(String response) {
            activity.handleSearchResult(activity.refreshRecyclerview, response, refresh);
            // Called on every success, whatever started the request.
            activity.refreshRecyclerview.onPullDownRefreshComplete();
            activity.resultAdapter.notifyDataSetChanged();
            //网络加载成功数据
            activity.showPage(LoadingPage.LoadResult.success);
            Log.e(activity.tag, ", OnSucess!" + "\n" + response);
        }
    }

/*
 * Handles a search response by passing it to handleNewSearchResult with the refresh flag fixed at
 * true, and then shows the success page. An error is only logged: this callback shows no error
 * page, offers no retry and stops no indicator.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

    class SearchResultCallback extends HttpUtils.StringCallback<String> {

        final SearchNameActivity activity;

        SearchResultCallback(SearchNameActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onError(Request request, Exception e) {
            Log.e(activity.tag, "request" + request
                    + " , onError!" + "\n" + e);
        }

        @Override
        public void onResponse(String response) {
            // Unlike the other search callbacks, this one does not stop the pull-down indicator or
            // redraw the adapter after handling.
            activity.handleNewSearchResult(activity.refreshRecyclerview,response, true);
            //网络加载成功数据
            activity.showPage(LoadingPage.LoadResult.success);
            Log.e(activity.tag, ", OnSucess!" + "\n" + response);
        }
    }

/*
 * Callback for grid page requests. A response goes to handleMoreResult with the refresh flag, and
 * then the adapter is redrawn, the pull-down indicator is stopped and the success page is shown.
 * On failure, the error page offers a retry that reloads the first page from baseUrl plus iconUrl.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;

import com.squareup.okhttp.Request;
import com.welneza.genericjiuhuasuan.base.LoadingPage;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

    class TypeGridPageCallback extends HttpUtils.StringCallback<String> {

        final TypeGridViewActivity activity;
        /**
         * Handed unchanged to handleMoreResult, telling it whether this page came from a refresh.
         */
        final boolean refresh;

        TypeGridPageCallback(TypeGridViewActivity activity, boolean refresh) {
            this.activity = activity;
            this.refresh = refresh;
        }

        @Override
        public void onError(Request request, Exception e) {
            Log.e(activity.tag, "request" + request
                    + " , onError!" + "\n" + e);

            activity.showPage(LoadingPage.LoadResult.error, new TypeGridRetryAction(this));
        }

        @Override
        public void onResponse(String response) {
            activity.handleMoreResult(activity.refreshRecyclerview, response, refresh);
            activity.adapter.notifyDataSetChanged();
            activity.refreshRecyclerview.onPullDownRefreshComplete();
            //网络加载成功数据
            activity.showPage(LoadingPage.LoadResult.success);
            Log.e(activity.tag, ", OnSucess!" + "\n" + response);
        }
    }

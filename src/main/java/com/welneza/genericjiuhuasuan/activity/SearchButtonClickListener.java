/*
 * Handles taps on the search screen's right-hand button, whose label SearchTextWatcher switches
 * between search and cancel. With the search label and a non-empty keyword, it clears the old
 * results and any error header, builds the keyword URL into lastUrl and asks requestMore for the
 * first page. With the cancel label, it closes the screen with a slide-out animation.
 * NetworkUtil.isRapidClick filters out repeated taps.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.text.TextUtils;
import android.view.View;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;
import com.welneza.genericjiuhuasuan.util.ToastUtils;

    class SearchButtonClickListener implements View.OnClickListener {


        final SearchNameActivity activity;

        SearchButtonClickListener(SearchNameActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            if (!NetworkUtil.isRapidClick()) {
                String tvStr = activity.tv_cancel.getText().toString().trim();
                activity.searchText = activity.SearchTips_queryName.getText().toString().trim();
                // With searchUrl emptied, later pull refreshes follow only lastUrl, because
                // SearchRefreshListener skips an empty URL.
                activity.searchUrl = "";
                // The button's current label, not a flag, chooses the action, so the text must
                // match these string resources exactly.
                if (tvStr.equals(activity.getResources().getString(R.string.tv_Search))) {
                    if (TextUtils.isEmpty(activity.searchText)) {
                        ToastUtils.show("请输入要查找的关键字");
                    } else {
                        if (activity.headerErrorView != null) {
                            activity.resultAdapter.removeHeader(activity.headerErrorView);
                            activity.resultAdapter.notifyDataSetChanged();
                        }
                        if (activity.resultAdapter !=null){
                            // Both item lists and the adapter are emptied so that the new query's
                            // pages do not join the old results.
                            activity.pageItems.clear();
                            activity.allItems.clear();
                            activity.resultAdapter.clear();
                            activity.resultAdapter.notifyDataSetChanged();
                        }

                        if (!TextUtils.isEmpty(activity.searchText)) {
                            //拼接url
                            activity.lastUrl = activity.searchBaseUrl + "&k="
                                    + activity.searchText;
                            // The request is sent with true as its refresh flag, and then the
                            // list's has-more state is set back to true for the new query.
                            activity.requestMore(activity.lastUrl, true);
                            activity.refreshRecyclerview.setHasMoreData(true);
                            activity.resultAdapter.notifyDataSetChanged();
                        }
                    }

                } else if (tvStr.equals(activity.getResources().getString(R.string.tv_Cancel))) {
                    //关闭页面
                    android.support.v4.app.ActivityCompat.finishAfterTransition(activity);
                    // A zero enter animation with out_to_right as the exit animation makes the
                    // page slide off to the right.
                    activity.overridePendingTransition(0,R.anim.out_to_right);
                    activity.finish();
                }
            }
        }
    }

/*
 * One button either searches or closes the screen, depending on its label. When it reads 搜索 and a
 * query is present, the query is saved to history once, the history tags are reloaded and shown,
 * and the search results screen opens. With any other label the screen closes with a slide-out
 * animation.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.sqllite.CommodityName;

class HomeSearchClickListener implements View.OnClickListener {

    private final HomeFindNameActivity activity;

    HomeSearchClickListener(HomeFindNameActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        if (activity.cancel.getText().toString().trim().equals("搜索")) {
            if (!TextUtils.isEmpty(activity.query)) {
                // The list is emptied before loadHistory runs, so the reload starts from an empty
                // list.
                activity.historyNames.clear();
                // A row is inserted only when findQueryName returns empty for this query, so
                // repeating the same search adds no second history row.
                if (TextUtils.isEmpty(activity.database.findQueryName(activity.query))) {
                    CommodityName name = new CommodityName();
                    name.setQueryName(activity.query);
                    activity.database.insert(name);
                }
                activity.loadHistory();
                // The history views are made visible only when the reload gave at least one name;
                // otherwise they keep whatever visibility they had.
                if (activity.historyNames != null && activity.historyNames.size() > 0) {
                    activity.historyAdapter.setItems(activity.historyNames);
                    activity.HistoryFlowTagLayout.setVisibility(View.VISIBLE);
                    activity.view1.setVisibility(View.VISIBLE);
                    activity.tv_history.setVisibility(View.VISIBLE);
                    activity.ivb_clearData.setVisibility(View.VISIBLE);
                }
                // 点击监听，跳转到SearchNameAcivity
                String name = activity.diyEditTextSearchTips.getText().toString();//搜索框的内容
                Intent intent = new Intent(activity, SearchNameActivity.class);
                intent.putExtra("search_name", name);
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.in_from_right, 0);
            }
        } else {
            android.support.v4.app.ActivityCompat.finishAfterTransition(activity);
            activity.overridePendingTransition(0, R.anim.out_to_right);
            activity.finish();
        }

    }

}

/*
 * On click, deletes every stored search keyword through the activity's database and hides the
 * history tags, view1, tv_history and the clear button.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;

//清空历史搜索关键字事件处理
class ClearHistoryClickListener implements View.OnClickListener {
    final HomeFindNameActivity activity;

    ClearHistoryClickListener(HomeFindNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When commodityNames is null the click does nothing at all, database included.
        if (this.activity.commodityNames != null) {
            this.activity.database.deleteAll();
            this.activity.HistoryFlowTagLayout.setVisibility(View.GONE);
            this.activity.view1.setVisibility(View.GONE);
            this.activity.tv_history.setVisibility(View.GONE);
            this.activity.ivb_clearData.setVisibility(View.GONE);
        }
    }
}

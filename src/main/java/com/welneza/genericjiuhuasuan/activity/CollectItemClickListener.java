/*
 * When a collected item is tapped, its clickUrl is opened through AlibaichuanShowUtils. The tapped
 * row position is used directly as an index into the activity's collects list.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;

// 商品点击监听
class CollectItemClickListener implements AdapterView.OnItemClickListener {
    private final MyCollectActivity activity;

    CollectItemClickListener(MyCollectActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlibaichuanShowUtils.showUrl(activity, activity.collects.get(position).clickUrl);
    }
}

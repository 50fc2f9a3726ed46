/*
 * When a footprint row is tapped, its clickUrl is opened through AlibaichuanShowUtils. The row
 * position is used directly as an index into the activity's footPrints list.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;

class FootPrintItemClickListener implements AdapterView.OnItemClickListener {
    private final MyFootPrintActivity activity;

    FootPrintItemClickListener(MyFootPrintActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AlibaichuanShowUtils.showUrl(activity, activity.footPrints.get(position).clickUrl);
    }
}

/*
 * When a collected item is tapped, opens that item's click URL, using the fragment's activity and
 * the entry of its collects list at the clicked position.
 */
package com.welneza.genericjiuhuasuan.fragment;

import android.view.View;
import android.widget.AdapterView;

import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;

class CollectItemListener implements AdapterView.OnItemClickListener {
    final CollectFragment fragment;

    CollectItemListener(CollectFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position must match an index in collects.
        AlibaichuanShowUtils.showUrl(fragment.getActivity(), fragment.collects.get(position).clickUrl);
    }
}

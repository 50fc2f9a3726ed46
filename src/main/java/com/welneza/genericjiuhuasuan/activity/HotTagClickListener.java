/*
 * Turns a tap on a hot keyword tag into a search: each selected position is looked up in the
 * activity's hotNames and opened in SearchNameActivity, which slides in from the right.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.content.Intent;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.view.FlowTagLayout;

import java.util.Iterator;
import java.util.List;

//点击热门搜索关键字事件
class HotTagClickListener implements FlowTagLayout.OnSelectionChangeListener {
    final HomeFindNameActivity activity;

    HotTagClickListener(HomeFindNameActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onTagSelected(FlowTagLayout layout, List<Integer> positions) {
        if (positions != null) {
            Iterator iterator = positions.iterator();

            // Every selected position starts its own SearchNameActivity; an index outside hotNames
            // throws.
            while (iterator.hasNext()) {
                int index = (Integer) iterator.next();
                String name = this.activity.hotNames.get(index);
                Intent intent = new Intent(this.activity, SearchNameActivity.class);
                intent.putExtra("search_name", name);
                this.activity.startActivity(intent);
                this.activity.overridePendingTransition(R.anim.in_from_right, 0);
            }
        }
    }
}

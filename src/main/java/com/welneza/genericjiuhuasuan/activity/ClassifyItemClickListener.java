/*
 * On a category row tap, marks that row as selected in ClassifyAdapter and redraws the list. It
 * then asks the activity to show the fragment for the id at the same index in ids, so ids must
 * line up one-to-one with the adapter's rows.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;
import android.widget.AdapterView;

import com.welneza.genericjiuhuasuan.adapter.ClassifyAdapter;

/**
 * ListView选项对应的点击事件监听。
 *
 */
class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
    final ClassifyFragmentActivity activity;
    final ClassifyAdapter adapter;

    ClassifyItemClickListener(ClassifyFragmentActivity activity, ClassifyAdapter adapter) {
        this.activity = activity;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        adapter.setSelectedPosition(position);
        adapter.notifyDataSetChanged();
        // The id at position 3 in ids is shown for a tap on the fourth row.
        activity.showFragment(activity.ids.get(position));
    }

}

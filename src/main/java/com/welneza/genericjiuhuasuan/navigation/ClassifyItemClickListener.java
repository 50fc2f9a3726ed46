/*
 * Handles a tap on a category row. It marks that row as selected in the adapter, redraws the list,
 * and asks the fragment to show the header content for the category id at the same index.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.view.View;
import android.widget.AdapterView;

import com.welneza.genericjiuhuasuan.adapter.ClassifyAdapter;

class ClassifyItemClickListener implements AdapterView.OnItemClickListener {
    final ClassifyFragment fragment;
    final ClassifyAdapter adapter;

    ClassifyItemClickListener(ClassifyFragment fragment, ClassifyAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        adapter.setSelectedPosition(position);
        // Asks the list to rebind its rows, so any view that reflects the stored selection is
        // redrawn.
        adapter.notifyDataSetChanged();

        // position indexes categoryIds, so that list must line up with the adapter's rows.
        fragment.showHeaderFragment(fragment.categoryIds.get(position));
    }
}

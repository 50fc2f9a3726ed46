/*
 * Opens the detail page for a tapped search result by passing allItems and the tapped position to
 * GoodsNavigator. Long presses are not consumed.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

    class SearchItemClickListener implements net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter.OnItemClickListener {

        final SearchNameActivity activity;

        SearchItemClickListener(SearchNameActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(View view, int position) {
            // The position must index allItems, so the adapter's rows must stay in the same order
            // as that list.
            GoodsNavigator.openSearchItemDetail(activity,activity.allItems,position);
        }

        @Override
        public boolean onItemLongClick(View view, int position) {
            return false;
        }
    }

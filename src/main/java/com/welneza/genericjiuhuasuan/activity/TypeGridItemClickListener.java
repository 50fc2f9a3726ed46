/*
 * Opens a commodity detail page for the tapped grid cell through GoodsNavigator, passing
 * commodityList and the tapped position. Long presses are left unhandled.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.GoodsNavigator;

    class TypeGridItemClickListener implements net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter.OnItemClickListener {

        final TypeGridViewActivity activity;

        TypeGridItemClickListener(TypeGridViewActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(View view, int position) {
            // The position must index commodityList, so the adapter must show that list in the
            // same order.
            GoodsNavigator.openCommodityDetail(activity,activity.commodityList,position);
        }

        @Override
        public boolean onItemLongClick(View view, int position) {
            return false;
        }
    }

/*
 * Opens GetCouponActivity for a tapped list row. It copies ten fields of the commodity at that
 * position into intent extras and slides the new screen in from the right. Long presses are not
 * consumed.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.content.Intent;
import android.view.View;

import com.welneza.genericjiuhuasuan.R;

    class TypeListItemClickListener implements net.anumbrella.pullrefresh.Adapter.BaseRecyclerAdapter.OnItemClickListener {

        final TypeListViewActvity activity;

        TypeListItemClickListener(TypeListViewActvity activity) {
            this.activity = activity;
        }

        @Override
        public void onItemClick(View view, int position) {

            // The position must index commodityList, so the adapter must show that list in the
            // same order.
            Intent intent = new Intent(activity, GetCouponActivity.class);
            // Not every extra key matches its field name: goodsAddress is sent as goodsAddr and
            // goodsCategory as goodsCate, so the receiving screen must use the key names.
            intent.putExtra("goodsLink", activity.commodityList.get(position).goodsLink);
            intent.putExtra("shareTitle", activity.commodityList.get(position).shareTitle);
            intent.putExtra("goodsTitle", activity.commodityList.get(position).goodsTitle);
            intent.putExtra("localUrl", activity.commodityList.get(position).localUrl);
            intent.putExtra("goodsAddr", activity.commodityList.get(position).goodsAddress);
            intent.putExtra("couponUrl", activity.commodityList.get(position).couponUrl);
            intent.putExtra("couponPrice", activity.commodityList.get(position).couponPrice);
            intent.putExtra("goodsPrice", activity.commodityList.get(position).goodsPrice);
            intent.putExtra("goodsVolume", activity.commodityList.get(position).goodsVolume);
            intent.putExtra("goodsCate", activity.commodityList.get(position).goodsCategory);
            activity.startActivity(intent);
            // in_from_right as the enter animation and zero as the exit animation make only the
            // new screen move.
            activity.overridePendingTransition(R.anim.in_from_right,0);
        }

        @Override
        public boolean onItemLongClick(View view, int position) {
            return false;
        }
    }

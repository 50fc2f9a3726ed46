/*
 * Opens a tapped product from GetCouponActivity's commodities list and records it in a local
 * footprint table. An accepted tap creates a FootPrintDbHelper and stores it on the activity. It
 * inserts the item when its goods id is not yet stored, then builds an intent from the same list
 * entry and starts it with a slide-in-from-right animation. The position indexes commodities
 * directly, so the list must match the rows shown.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.sqllite.FootPrint;
import com.welneza.genericjiuhuasuan.sqllite.FootPrintDbHelper;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;
import com.welneza.genericjiuhuasuan.web.CommodityWebViewActivity;

// ListView选项对应的点击事件监听。
class GetCouponItemClickListener implements AdapterView.OnItemClickListener {
    final GetCouponActivity activity;

    GetCouponItemClickListener(GetCouponActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // When isRapidClick returns true, nothing happens: no footprint is saved and no screen
        // opens.
        if (!NetworkUtil.isRapidClick()) {
            // A new helper is made on every accepted tap and replaces whatever the activity held
            // in database.
            activity.database = new FootPrintDbHelper(activity);
            // The goods id is the duplicate check, so an item is recorded only when no entry with
            // that id exists.
            if (TextUtils.isEmpty(activity.database.findGoodId(activity.commodities.get(position).goodsId))) {
                // 数据库不存在该条商品信息
                FootPrint footPrint = new FootPrint();
                footPrint.setGoodId(activity.commodities.get(position).goodsId);
                footPrint.setTitle(activity.commodities.get(position).goodsTitle);
                // The sold count is wrapped in text, so a goodsVolume of 120 is stored as 已售120件.
                footPrint.setVolume("已售" + String.valueOf(activity.commodities.get(position).goodsVolume) + "件");
                // The footprint's coupon price field receives goodsPrice; couponPrice is not
                // stored in the footprint.
                footPrint.setCouponPrice(activity.commodities.get(position).goodsPrice);
                footPrint.setClickUrl(activity.commodities.get(position).goodsLink);
                footPrint.setPicUrl(activity.commodities.get(position).goodsAddress);
                footPrint.setSharedTitle(activity.commodities.get(position).shareTitle);
                // localUrl is kept in the content field of the footprint.
                footPrint.setContent(activity.commodities.get(position).localUrl);
                // 保存到数据库
                activity.database.insert(footPrint);

            }
            Intent intent = new Intent();
            // isCoupon "0" opens CommodityWebViewActivity with five extras. Any other value
            // opens another GetCouponActivity with the coupon URL, coupon price, price, volume and
            // category added.
            if (activity.commodities.get(position).isCoupon.equals("0")) {
                intent.setClass(activity, CommodityWebViewActivity.class);
                intent.putExtra("goodsLink", activity.commodities.get(position).goodsLink);
                intent.putExtra("shareTitle", activity.commodities.get(position).shareTitle);
                intent.putExtra("goodsTitle", activity.commodities.get(position).goodsTitle);
                intent.putExtra("localUrl", activity.commodities.get(position).localUrl);
                intent.putExtra("goodsAddr", activity.commodities.get(position).goodsAddress);
            } else {
                // Opening GetCouponActivity from itself puts another coupon screen on top of this
                // one.
                intent.setClass(activity, GetCouponActivity.class);
                intent.putExtra("goodsLink", activity.commodities.get(position).goodsLink);
                intent.putExtra("shareTitle", activity.commodities.get(position).shareTitle);
                intent.putExtra("goodsTitle", activity.commodities.get(position).goodsTitle);
                intent.putExtra("localUrl", activity.commodities.get(position).localUrl);
                intent.putExtra("goodsAddr", activity.commodities.get(position).goodsAddress);
                intent.putExtra("couponUrl", activity.commodities.get(position).couponUrl);
                intent.putExtra("couponPrice", activity.commodities.get(position).couponPrice);
                intent.putExtra("goodsPrice", activity.commodities.get(position).goodsPrice);
                intent.putExtra("goodsVolume", activity.commodities.get(position).goodsVolume);
                intent.putExtra("goodsCate", activity.commodities.get(position).goodsCategory);
            }
            // The screen opens whether or not a footprint was inserted, so a product seen before
            // still opens on a repeat tap.
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.in_from_right, 0);
        }
    }
}

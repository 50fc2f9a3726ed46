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
        // Ignores rapid repeat taps.
        if (!NetworkUtil.isFastDoubleClick()) {
            // A new helper is created on every click, replacing activity.database.
            activity.database = new FootPrintDbHelper(activity);
            // The title is the duplicate check, so an item is recorded only when no entry with
            // that title exists.
            if (TextUtils.isEmpty(activity.database.findByTitle(activity.commodities.get(position).title))) {
                // 数据库不存在该条商品信息
                FootPrint footPrint = new FootPrint();
                footPrint.setTitle(activity.commodities.get(position).title);
                // For example, a volume of 120 is stored as "已售120件".
                footPrint.setSalesText("已售" + String.valueOf(activity.commodities.get(position).volume) + "件");
                footPrint.setPrice(activity.commodities.get(position).price);
                footPrint.setLink(activity.commodities.get(position).link);
                footPrint.setAddress(activity.commodities.get(position).address);
                footPrint.setShareTitle(activity.commodities.get(position).shareTitle);
                footPrint.setLocalUrl(activity.commodities.get(position).localUrl);
                // 保存到数据库
                activity.database.insert(footPrint);

            }
            Intent intent = new Intent();
            // couponType "0" opens CommodityWebViewActivity with five extras. Any other value
            // opens another GetCouponActivity with the coupon URL, coupon price, price, volume and
            // category added.
            if (activity.commodities.get(position).couponType.equals("0")) {
                intent.setClass(activity, CommodityWebViewActivity.class);
                intent.putExtra("goodsLink", activity.commodities.get(position).link);
                intent.putExtra("shareTitle", activity.commodities.get(position).shareTitle);
                intent.putExtra("goodsTitle", activity.commodities.get(position).title);
                intent.putExtra("localUrl", activity.commodities.get(position).localUrl);
                intent.putExtra("goodsAddr", activity.commodities.get(position).address);
            } else {
                intent.setClass(activity, GetCouponActivity.class);
                intent.putExtra("goodsLink", activity.commodities.get(position).link);
                intent.putExtra("shareTitle", activity.commodities.get(position).shareTitle);
                intent.putExtra("goodsTitle", activity.commodities.get(position).title);
                intent.putExtra("localUrl", activity.commodities.get(position).localUrl);
                intent.putExtra("goodsAddr", activity.commodities.get(position).address);
                intent.putExtra("couponUrl", activity.commodities.get(position).couponUrl);
                intent.putExtra("couponPrice", activity.commodities.get(position).couponPrice);
                intent.putExtra("goodsPrice", activity.commodities.get(position).price);
                intent.putExtra("goodsVolume", activity.commodities.get(position).volume);
                intent.putExtra("goodsCate", activity.commodities.get(position).category);
            }
            activity.startActivity(intent);
            activity.overridePendingTransition(R.anim.in_from_right, 0);
        }
    }
}

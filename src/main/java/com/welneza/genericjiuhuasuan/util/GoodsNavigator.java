/*
 * Opens the detail of a tapped product from one of four list models, first saving a FootPrint
 * record for it unless the helper already has its id. Each open method ignores the tap when
 * NetworkUtil.isRapidClick returns true. It then lazily creates the shared FootPrintDbHelper and,
 * for the three GetCouponActivity paths, a single shared Intent reused on every call. Those three
 * copy the item's fields into extras, start GetCouponActivity and slide it in from the right;
 * openCouponPagerItemDetail instead passes the coupon URL to AlibaichuanShowUtils.showUrl.
 * closeDatabase closes the shared helper.
 */
package com.welneza.genericjiuhuasuan.util;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.GetCouponActivity;
import com.welneza.genericjiuhuasuan.model.CommodityModel;
import com.welneza.genericjiuhuasuan.model.CouponPagerModel;
import com.welneza.genericjiuhuasuan.model.RotateModel;
import com.welneza.genericjiuhuasuan.model.SearchModel;
import com.welneza.genericjiuhuasuan.sqllite.FootPrint;
import com.welneza.genericjiuhuasuan.sqllite.FootPrintDbHelper;

import java.util.List;

public class GoodsNavigator {
    /**
     * Created from the first Activity passed to an open method and reused by all later calls.
     */
    public static FootPrintDbHelper dbHelper = null;
    /**
     * One Intent is reused across calls, so extras put by an earlier call stay on it unless
     * overwritten. For example, openRotateItemDetail sets no "localUrl", so a value left by
     * openCommodityDetail remains.
     */
    private static Intent detailIntent = null;

    public static void openCommodityDetail(Activity activity,List<CommodityModel.CommodityItem> mItems,int position) {
        // When the tap counts as a rapid repeat, nothing is saved or opened.
        if(!NetworkUtil.isRapidClick()) {
            if (dbHelper == null) {
                dbHelper = new FootPrintDbHelper(activity);
            }
            if(detailIntent == null){
                detailIntent = new Intent();
            }

            // goodsId is turned into a String first. A null or empty result means the id is not
            // stored yet, so along this path a FootPrint is inserted at most once per id.
            String savedGoodId = dbHelper.findGoodId(String.valueOf(mItems.get(position).goodsId));
            if (TextUtils.isEmpty(savedGoodId)) {
                FootPrint footPrint = new FootPrint();
                footPrint.setGoodId(String.valueOf(mItems.get(position).goodsId));
                footPrint.setTitle(mItems.get(position).goodsTitle);
                // The sold count is stored as display text: a goodsVolume of 25 becomes "已售25件".
                footPrint.setVolume("已售" + mItems.get(position).goodsVolume + "件");
                // The stored coupon price is taken from goodsPrice.
                footPrint.setCouponPrice(mItems.get(position).goodsPrice);
                footPrint.setClickUrl(mItems.get(position).goodsLink);
                footPrint.setPicUrl(mItems.get(position).goodsAddress);
                footPrint.setSharedTitle(mItems.get(position).shareTitle);
                footPrint.setContent(mItems.get(position).localUrl);
                dbHelper.insert(footPrint);
            }
            detailIntent.setClass(activity,GetCouponActivity.class);
            detailIntent.putExtra("goodsLink",mItems.get(position).goodsLink);
            detailIntent.putExtra("shareTitle",mItems.get(position).shareTitle);
            detailIntent.putExtra("goodsTitle",mItems.get(position).goodsTitle);
            detailIntent.putExtra("localUrl",mItems.get(position).localUrl);
            detailIntent.putExtra("goodsAddr",mItems.get(position).goodsAddress);
            detailIntent.putExtra("couponUrl",mItems.get(position).couponUrl);
            detailIntent.putExtra("couponPrice",mItems.get(position).couponPrice);
            detailIntent.putExtra("goodsPrice",mItems.get(position).goodsPrice);
            detailIntent.putExtra("goodsVolume",mItems.get(position).goodsVolume);
            detailIntent.putExtra("goodsCate",mItems.get(position).goodsCategory);
            // The screen is started before the transition is overridden, because
            // overridePendingTransition applies to the startActivity call just made; 0 means no
            // exit animation.
            activity.startActivity(detailIntent);
            activity.overridePendingTransition(R.anim.in_from_right, 0);
        }
    }

    public static void openRotateItemDetail(Activity activity,List<RotateModel.RotateGroup.RotateProduct> products,int position) {
        if(!NetworkUtil.isRapidClick()) {
            if (dbHelper == null) {
                dbHelper = new FootPrintDbHelper(activity);
            }
            if(detailIntent == null){
                detailIntent = new Intent();
            }
            // goodsId is already a String in this model and is looked up as is.
            String savedGoodId = dbHelper.findGoodId(products.get(position).goodsId);
            if (TextUtils.isEmpty(savedGoodId)) {
                FootPrint footPrint = new FootPrint();
                footPrint.setGoodId(products.get(position).goodsId);
                footPrint.setTitle(products.get(position).goodsTitle);
                footPrint.setVolume("已售" + products.get(position).goodsVolume + "件");
                footPrint.setCouponPrice(products.get(position).goodsPrice);
                footPrint.setClickUrl(products.get(position).goodsLink);
                footPrint.setPicUrl(products.get(position).goodsAddress);
                footPrint.setSharedTitle(products.get(position).shareTitle);
                footPrint.setContent(products.get(position).localUrl);
                dbHelper.insert(footPrint);
            }
            detailIntent.setClass(activity,GetCouponActivity.class);
            detailIntent.putExtra("goodsLink",products.get(position).goodsLink);
            detailIntent.putExtra("shareTitle",products.get(position).shareTitle);
            detailIntent.putExtra("goodsTitle",products.get(position).goodsTitle);
            detailIntent.putExtra("goodsAddr",products.get(position).goodsAddress);
            detailIntent.putExtra("couponUrl",products.get(position).couponUrl);
            detailIntent.putExtra("couponPrice",products.get(position).couponPrice);
            detailIntent.putExtra("goodsPrice",products.get(position).goodsPrice);
            detailIntent.putExtra("goodsVolume",products.get(position).goodsVolume);
            detailIntent.putExtra("goodsCate",products.get(position).goodsCategory);
            activity.startActivity(detailIntent);
            activity.overridePendingTransition(R.anim.in_from_right, 0);
        }
    }

    public static void openSearchItemDetail(Activity activity,List<SearchModel.SearchGoodsItem> items,int position) {
        if(!NetworkUtil.isRapidClick()) {
            // The lazy setup order differs from the other methods, but each object is still
            // created only once.
            if(detailIntent == null){
                detailIntent = new Intent();
            }
            if (dbHelper == null) {
                dbHelper = new FootPrintDbHelper(activity);
            }
            String savedGoodId = dbHelper.findGoodId(String.valueOf(items.get(position).goodsId));

            if (TextUtils.isEmpty(savedGoodId)) {
                FootPrint footPrint = new FootPrint();
                footPrint.setGoodId(String.valueOf(items.get(position).goodsId));
                footPrint.setTitle(items.get(position).goodsTitle);
                footPrint.setVolume("已售" + items.get(position).goodsVolume + "件");
                footPrint.setCouponPrice(items.get(position).goodsPrice);
                footPrint.setClickUrl(items.get(position).goodsLink);
                footPrint.setPicUrl(items.get(position).goodsAddress);
                footPrint.setSharedTitle(items.get(position).shareTitle);
                footPrint.setContent(items.get(position).localUrl);
                dbHelper.insert(footPrint);
            }
            detailIntent.setClass(activity,GetCouponActivity.class);
            detailIntent.putExtra("goodsLink",items.get(position).goodsLink);
            detailIntent.putExtra("shareTitle",items.get(position).shareTitle);
            detailIntent.putExtra("goodsTitle",items.get(position).goodsTitle);
            detailIntent.putExtra("goodsAddr",items.get(position).goodsAddress);
            detailIntent.putExtra("couponUrl",items.get(position).couponUrl);
            detailIntent.putExtra("couponPrice",items.get(position).couponPrice);
            detailIntent.putExtra("goodsPrice",items.get(position).goodsPrice);
            detailIntent.putExtra("goodsVolume",items.get(position).goodsVolume);
            detailIntent.putExtra("goodsCate",items.get(position).goodsCategory);
            activity.startActivity(detailIntent);
            activity.overridePendingTransition(R.anim.in_from_right, 0);
        }
    }

    public static void openCouponPagerItemDetail(Activity activity,List<CouponPagerModel.CouponItem> mItems,int position) {
        if(!NetworkUtil.isRapidClick()) {
            if (dbHelper == null) {
                dbHelper = new FootPrintDbHelper(activity);
            }

            // Same FootPrint check as the other paths, but no Intent is used here.
            String savedGoodId = dbHelper.findGoodId(mItems.get(position).goodsId);

            if (TextUtils.isEmpty(savedGoodId)) {
                FootPrint footPrint = new FootPrint();
                footPrint.setGoodId(mItems.get(position).goodsId);
                footPrint.setTitle(mItems.get(position).goodsTitle);
                footPrint.setVolume("已售" + mItems.get(position).goodsVolume + "件");
                footPrint.setCouponPrice(mItems.get(position).goodsPrice);
                footPrint.setClickUrl(mItems.get(position).goodsLink);
                footPrint.setPicUrl(mItems.get(position).goodsAddress);
                footPrint.setSharedTitle(mItems.get(position).shareTitle);
                // Content holds shareContent here, where the other paths store localUrl.
                footPrint.setContent(mItems.get(position).shareContent);
                dbHelper.insert(footPrint);
            }
            // Opens couponUrl through AlibaichuanShowUtils instead of GetCouponActivity, with no
            // transition override.
            AlibaichuanShowUtils.showUrl(activity,mItems.get(position).couponUrl);
        }
    }

    public static void closeDatabase() {
        // Does nothing if no open method has created the helper yet.
        if (dbHelper != null) {
            dbHelper.close();
        }
    }
}

/*
 * Holds one page of search results parsed from JSON: errorCode and info for status, totalCounts,
 * curPage and totalPages for paging, and goodsList with one SearchGoodsItem per product. Gson
 * reads each field from the key named in its annotation, so a field can be renamed freely, while
 * editing an annotation string stops that key from being read.
 */
package com.welneza.genericjiuhuasuan.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchModel implements Serializable {

    @SerializedName("error")//错误码
    public int errorCode;
    @SerializedName("info")//错误信息
    public String info;
    @SerializedName("iosVer")
    public String iosVersion;
    @SerializedName("totalCounts")
    public int totalCounts;
    @SerializedName("curPage")
    public int curPage;
    @SerializedName("totalPages")
    public int totalPages;
    @SerializedName("goodsList")
    public List<SearchGoodsItem> goodsList;

    /**
     * One product entry; every value except goodsId is kept as the String the server sent, so the
     * caller has to parse prices, rates and flags.
     */
    public static class SearchGoodsItem {
        /**
         * Gson fails the whole parse if this value cannot be read as a number.
         */
        @SerializedName("goodsId")
        public int goodsId;
        @SerializedName("goodsTitle")
        public String goodsTitle;
        @SerializedName("shareTitle")
        public String shareTitle;
        @SerializedName("goodsCate")
        public String goodsCategory;
        @SerializedName("goodsSellPoint")
        public String goodsSellPoint;
        @SerializedName("goodsPrice")
        public String goodsPrice;
        @SerializedName("couponPrice")
        public String couponPrice;
        @SerializedName("isCoupon")
        public String isCoupon;
        @SerializedName("goodsCouponRate")
        public String goodsCouponRate;
        @SerializedName("localUrl")
        public String localUrl;
        @SerializedName("shareContent")
        public String shareContent;
        @SerializedName("goodsLink")
        public String goodsLink;
        @SerializedName("isNew")
        public String isNew;
        @SerializedName("goodsAddr")
        public String goodsAddress;
        @SerializedName("goodsVolume")
        public String goodsVolume;
        @SerializedName("addTime")
        public String addTime;
        @SerializedName("isEms")
        public String isEms;
        @SerializedName("yhjtotal")
        public String yhjTotal;
        @SerializedName("yhjcount")
        public String yhjCount;
        @SerializedName("couponUrl")
        public String couponUrl;
        @SerializedName("isExpire")
        public String isExpire;
    }
}

/*
 * Holds one page of goods parsed from JSON, with the same status and paging fields as SearchModel
 * and a goodsList of LikedGoodsItem entries, each field read from the key in its annotation.
 */
package com.welneza.genericjiuhuasuan.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SearchisLickModel implements Serializable {

    @SerializedName("error")
    public int errorCode;
    @SerializedName("iosVer")
    public String iosVersion;
    @SerializedName("info")
    public String info;
    @SerializedName("totalCounts")
    public int totalCounts;
    @SerializedName("curPage")
    public int curPage;
    @SerializedName("totalPages")
    public int totalPages;
    @SerializedName("goodsList")
    public List<LikedGoodsItem> goodsList;

    /**
     * Takes the same keys as SearchModel's item minus goodsCate, localUrl, yhjtotal and yhjcount;
     * Gson skips JSON keys with no matching field, and fields whose key is absent stay null or 0.
     */
    public static class LikedGoodsItem {
        @SerializedName("goodsTitle")
        public String goodsTitle;
        @SerializedName("isCoupon")
        public String isCoupon;
        @SerializedName("goodsCouponRate")
        public String goodsCouponRate;
        @SerializedName("shareContent")
        public String shareContent;
        @SerializedName("couponPrice")
        public String couponPrice;
        @SerializedName("goodsSellPoint")
        public String goodsSellPoint;
        @SerializedName("goodsPrice")
        public String goodsPrice;
        @SerializedName("goodsAddr")
        public String goodsAddress;
        @SerializedName("shareTitle")
        public String shareTitle;
        @SerializedName("goodsLink")
        public String goodsLink;
        @SerializedName("isNew")
        public String isNew;
        /**
         * The only numeric item field; a value that cannot be read as a number fails the whole
         * parse.
         */
        @SerializedName("goodsId")
        public int goodsId;
        @SerializedName("goodsVolume")
        public String goodsVolume;
        @SerializedName("addTime")
        public String addTime;
        @SerializedName("isEms")
        public String isEms;
        @SerializedName("couponUrl")
        public String couponUrl;
        @SerializedName("isExpire")
        public String isExpire;
    }
}

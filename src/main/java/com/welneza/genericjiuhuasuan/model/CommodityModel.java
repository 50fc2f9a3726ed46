/*
 * Gson mapping of a page of goods: the current page, the page count and the goods on this page.
 * Field names differ from the JSON keys in places, for example goodsCategory reads goodsCate and
 * goodsAddress reads goodsAddr. A field can be renamed without touching the JSON, while the
 * annotations must match the server's keys.
 */
package com.welneza.genericjiuhuasuan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of goods; the items have the keys of SearchModel.SearchGoodsItem.
 */
public class CommodityModel {

    /**
     * The list screens compare this with totalPages to stop loading more once the last page is
     * reached.
     */
    @SerializedName("curPage")
    public int curPage;
    @SerializedName("totalPages")
    public int totalPages;
    /**
     * A missing goodsList key leaves this null, which the screens check for.
     */
    @SerializedName("goodsList")
    public List<CommodityItem> goodsList;

    public static class CommodityItem {
        @SerializedName("goodsId")
        public String goodsId;
        @SerializedName("goodsTitle")
        public String goodsTitle;
        @SerializedName("shareTitle")
        public String shareTitle;
        @SerializedName("goodsCate")
        public String goodsCategory;
        @SerializedName("goodsPrice")
        public String goodsPrice;
        @SerializedName("couponPrice")
        public String couponPrice;
        @SerializedName("isCoupon")
        public String isCoupon;
        @SerializedName("localUrl")
        public String localUrl;
        @SerializedName("goodsLink")
        public String goodsLink;
        @SerializedName("isNew")
        public String isNew;
        @SerializedName("goodsAddr")
        public String goodsAddress;
        @SerializedName("goodsVolume")
        public String goodsVolume;
        @SerializedName("couponUrl")
        public String couponUrl;
    }
}

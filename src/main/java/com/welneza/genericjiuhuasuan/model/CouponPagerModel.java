/*
 * Gson mapping of one page of coupon goods, read with the same keys as CommodityModel. The items
 * add share text, remaining time and the yhjcount and yhjtotal counts to the inherited goods
 * fields.
 */
package com.welneza.genericjiuhuasuan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One page of coupon goods of a live kind (ios_zhibo).
 */
public class CouponPagerModel {

    @SerializedName("curPage")
    public int pageNo;
    @SerializedName("totalPages")
    public int totalPage;
    @SerializedName("goodsList")
    public List<CouponItem> items;

    public static class CouponItem extends CommodityModel.CommodityItem {
        @SerializedName("shareContent")
        public String shareContent;
        @SerializedName("remainTime")
        public String remainTime;
        @SerializedName("yhjcount")
        public String receivedCount;
        @SerializedName("yhjtotal")
        public String totalCount;
    }
}

/*
 * Gson mapping of the coupon kinds, each with a title, an image URL and its zbtype code.
 */
package com.welneza.genericjiuhuasuan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The coupon (live) kinds shown as tabs.
 */
public class CouponModel {

    @SerializedName("coupons")
    public List<CouponItem> coupons;

    public static class CouponItem {
        @SerializedName("title")
        public String title;
        @SerializedName("imageUrl")
        public String imageUrl;
        @SerializedName("zbtype")
        public String zbType;
    }
}

/*
 * Holds one browsed item as kept in the footprint table. It carries the row id, the item id used
 * for lookups and deletes, and the display fields (title, volume, coupon price, click URL, picture
 * URL, shared title and content), all stored as strings. FootPrintDbHelper fills it field by field
 * from a cursor and reads it back through the getters when inserting.
 */
package com.welneza.genericjiuhuasuan.sqllite;

import java.io.Serializable;

/**
 * 本地保存的用户浏览足迹
 */

public class FootPrint implements Serializable {
    public int id;
    /**
     * goodId, not id, is what FootPrintDbHelper matches on in findGoodId and deleteByGoodId.
     */
    public String goodId;
    public String title;
    public String volume;
    public String couponPrice;
    public String clickUrl;
    public String picUrl;
    public String sharedTitle;
    public String content;


    public FootPrint(){
    }

    /**
     * sharedTitle and content are not taken here and stay null until their setters run.
     */
    public FootPrint(int id, String goodId, String title, String volume, String couponPrice, String clickUrl, String picUrl) {
        this.id = id;
        this.goodId = goodId;
        this.title = title;
        this.volume = volume;
        this.couponPrice = couponPrice;
        this.clickUrl = clickUrl;
        this.picUrl = picUrl;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGoodId() {
        return goodId;
    }

    public void setGoodId(String goodId) {
        this.goodId = goodId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getCouponPrice() {
        return couponPrice;
    }

    public void setCouponPrice(String couponPrice) {
        this.couponPrice = couponPrice;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getSharedTitle() {
        return sharedTitle;
    }

    public void setSharedTitle(String sharedTitle) {
        this.sharedTitle = sharedTitle;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

}

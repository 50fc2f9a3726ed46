/*
 * Holds a parsed configuration response; Gson fills each field from the JSON key in its
 * annotation, and bottomPics carries one item per bottom tab.
 */
package com.welneza.genericjiuhuasuan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfigModel {
    @SerializedName("error")
    public int errorCode;
    @SerializedName("info")
    public String info;
    /**
     * Typed as Object so any JSON type under iosVer parses.
     */
    @SerializedName("iosVer")
    public Object iosVersion;
    @SerializedName("appid")
    public String appId;
    @SerializedName("bottom_pic")
    public List<BottomTabItem> bottomPics;

    public static class BottomTabItem {
        @SerializedName("picTitle")
        public String picTitle;
        @SerializedName("picAddr_normal")
        public String picAddrNormal;
        @SerializedName("picAddr_selected")
        public String picAddrSelected;
    }
}

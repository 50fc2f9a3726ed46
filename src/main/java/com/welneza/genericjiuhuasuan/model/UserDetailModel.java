/*
 * Holds a parsed user-detail response: status fields plus avatar, shareUrl, mobile, score, message
 * and iosVersion, each read as a String from its annotated key.
 */
package com.welneza.genericjiuhuasuan.model;

import com.google.gson.annotations.SerializedName;

public class UserDetailModel {

    @SerializedName("error")
    public int errorCode;
    @SerializedName("info")
    public String info;
    @SerializedName("avatar")
    public String avatar;
    @SerializedName("shareUrl")
    public String shareUrl;
    @SerializedName("mobile")
    public String mobile;
    @SerializedName("score")
    public String score;
    @SerializedName("message")
    public String message;
    @SerializedName("iosVer")
    public String iosVersion;

}

/*
 * Holds a parsed status response with info, errorCode and iosVersion, read from the annotated
 * keys.
 */
package com.welneza.genericjiuhuasuan.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserModel implements Serializable {

    @SerializedName("info")
    public String info;
    @SerializedName("error")
    public int errorCode;
    @SerializedName("iosVer")
    public String iosVersion;

    /**
     * Repeats the outer status fields and adds avatar, mobile and score; as a non-static inner
     * class, each instance is tied to an enclosing UserModel.
     */
    public class UserLoginMoel implements Serializable{
        @SerializedName("info")
        public String info;
        @SerializedName("error")
        public int errorCode;
        @SerializedName("iosVer")
        public String iosVersion;

        @SerializedName("avatar")
        public String avatar;
        @SerializedName("mobile")
        public String mobile;
        @SerializedName("score")
        public String score;
    }


}

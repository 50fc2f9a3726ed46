/*
 * Holds a parsed JSON response: status fields, todaySign, continuity and score as Strings, and
 * signList as a list of Strings.
 */
package com.welneza.genericjiuhuasuan.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SiginModel implements Serializable {

    @SerializedName("error")
    public int errorCode;
    @SerializedName("info")
    public String info;
    @SerializedName("today_sign")
    public String todaySign;
    @SerializedName("continuity")
    public String continuity;
    @SerializedName("score")
    public String score;
    @SerializedName("signList")
    public List<String> signList;

}

package com.welneza.genericjiuhuasuan.model;

import com.google.gson.annotations.SerializedName;

/**
 * Address of the points mall page (score_shop).
 */
public class IntegralModel {

    /**
     * Null when the response has no url key.
     */
    @SerializedName("url")
    public String url;
}

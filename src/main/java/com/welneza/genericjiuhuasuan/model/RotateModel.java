/*
 * Gson maps the home response onto this tree: top-level version, download and logo strings, and a
 * data object whose lists feed the page's blocks. Each nested class is a plain holder whose public
 * fields are filled by JSON key through @SerializedName, so a Java name can differ from its key,
 * as versionName does from iosVer. Keys missing from the response leave object and list fields
 * null and int fields 0.
 */
package com.welneza.genericjiuhuasuan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Home data (ios_index&list=1): latest version, logo, ad, tabs and the header blocks of a page.
 */
public class RotateModel {

    @SerializedName("iosVer")
    public String versionName;
    @SerializedName("downloadUrl")
    public String downloadUrl;
    @SerializedName("logo")
    public String logoUrl;
    @SerializedName("data")
    public RotateGroup data;

    /**
     * Any list whose key is absent stays null rather than empty, so readers check before
     * iterating.
     */
    public static class RotateGroup {
        @SerializedName("ad")
        public AdItem ad;
        @SerializedName("navs")
        public List<NavItem> navs;
        @SerializedName("banners")
        public List<RotateItem> banners;
        @SerializedName("categories")
        public List<RotateCategory> categories;
        @SerializedName("specials")
        public List<RotateSpecial> specials;
        @SerializedName("products")
        public List<RotateProduct> products;
        @SerializedName("navigateList")
        public List<NavigateItem> navigateList;
        @SerializedName("hotWords")
        public List<String> hotWords;

        /**
         * The ad block is a single object, not a list; width and height arrive as ints and read 0
         * when absent.
         */
        public static class AdItem {
            @SerializedName("imageUrl")
            public String imageUrl;
            @SerializedName("staUrl")
            public String staUrl;
            @SerializedName("width")
            public int width;
            @SerializedName("height")
            public int height;
        }

        public static class NavItem {
            @SerializedName("id")
            public int id;
            @SerializedName("title")
            public String title;
        }

        public static class RotateItem {
            @SerializedName("title")
            public String title;
            @SerializedName("imageUrl")
            public String imageUrl;
            @SerializedName("link")
            public String link;
        }

        /**
         * A cell of the category grid: itemId is the id of its goods list, aliId its target type (1-5).
         */
        public static class RotateCategory {
            @SerializedName("title")
            public String title;
            @SerializedName("imageUrl")
            public String imageUrl;
            @SerializedName("itemId")
            public String itemId;
            @SerializedName("aliId")
            public String aliId;
        }

        /**
         * Unlike a category cell, a special carries a subtitle plus bannerType and kid strings
         * next to its itemId.
         */
        public static class RotateSpecial {
            @SerializedName("title")
            public String title;
            @SerializedName("subtitle")
            public String subtitle;
            @SerializedName("imageUrl")
            public String imageUrl;
            @SerializedName("itemId")
            public String itemId;
            @SerializedName("bannerType")
            public String bannerType;
            @SerializedName("kid")
            public String kid;
        }

        /**
         * Adds no fields of its own: a home product is read exactly as a CommodityItem, so it can
         * be passed wherever one is expected.
         */
        public static class RotateProduct extends CommodityModel.CommodityItem {
        }

        /**
         * Each navigate entry has its own title, image and link, and navIcons is a list of plain
         * strings.
         */
        public static class NavigateItem {
            @SerializedName("title")
            public String title;
            @SerializedName("subtitle")
            public String subtitle;
            @SerializedName("image")
            public String image;
            @SerializedName("navTitle")
            public String navTitle;
            @SerializedName("navLink")
            public String navLink;
            @SerializedName("navIcons")
            public List<String> navIcons;
        }
    }
}

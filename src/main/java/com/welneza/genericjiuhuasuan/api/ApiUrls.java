/*
 * Builds the category-list request URLs for the goods screens. Every public method calls url with
 * one of three query keys (icon, item_id or kid) and a sort value that already holds the order
 * parameter. Each result therefore selects the goods by that key in one sort and direction.
 */
package com.welneza.genericjiuhuasuan.api;

/**
 * Sorted goods-list URLs of the brand / topic screen for an icon, item or kid (sub-category) id.
 */
public class ApiUrls {
    private static final String CATE_LIST = "http://api.shopping-service.example/?m=ios_index&a=cate_list&";

    /**
     * Example: url("icon", "35", "price&order=asc") gives CATE_LIST +
     * "icon=35&sort=price&order=asc". The id is inserted without encoding, so it must already be
     * URL-ready.
     */
    private static String url(String key, String id, String sort) {
        return CATE_LIST + key + "=" + id + "&sort=" + sort;
    }

    /**
     * Each key has five sorts: default, volume and new descending, and price descending and
     * ascending.
     */
    public static String iconDefaultUrl(String id) { return url("icon", id, "default&order=desc"); }
    public static String iconVolumeUrl(String id) { return url("icon", id, "volume&order=desc"); }
    public static String iconPriceDescUrl(String id) { return url("icon", id, "price&order=desc"); }
    public static String iconPriceAscUrl(String id) { return url("icon", id, "price&order=asc"); }
    public static String iconNewsUrl(String id) { return url("icon", id, "new&order=desc"); }

    public static String itemDefaultUrl(String id) { return url("item_id", id, "default&order=desc"); }
    public static String itemVolumeUrl(String id) { return url("item_id", id, "volume&order=desc"); }
    public static String itemPriceDescUrl(String id) { return url("item_id", id, "price&order=desc"); }
    public static String itemPriceAscUrl(String id) { return url("item_id", id, "price&order=asc"); }
    public static String itemNewsUrl(String id) { return url("item_id", id, "new&order=desc"); }

    public static String kidDefaultUrl(String id) { return url("kid", id, "default&order=desc"); }
    public static String kidVolumeUrl(String id) { return url("kid", id, "volume&order=desc"); }
    public static String kidPriceDescUrl(String id) { return url("kid", id, "price&order=desc"); }
    public static String kidPriceAscUrl(String id) { return url("kid", id, "price&order=asc"); }
    public static String kidNewsUrl(String id) { return url("kid", id, "new&order=desc"); }
}

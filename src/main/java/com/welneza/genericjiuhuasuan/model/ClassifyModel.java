/*
 * Gson mapping of the category response: a list of top categories, each with an id, a name and
 * child sub-categories carrying a name and two image fields, icon and subIcon.
 */
package com.welneza.genericjiuhuasuan.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Category tree (cate_all): the categories, or with cate_id the groups of one category.
 */
public class ClassifyModel {

    /**
     * Keys missing from the JSON leave these fields null.
     */
    @SerializedName("categories")
    public List<Category> categories;

    public static class Category {
        @SerializedName("id")
        public String categoryId;
        @SerializedName("name")
        public String categoryName;
        @SerializedName("children")
        public List<SubCategory> subCategories;
    }

    public static class SubCategory {
        @SerializedName("name")
        public String name;
        @SerializedName("icon")
        public String iconUrl;
        @SerializedName("subIcon")
        public String subIconUrl;
    }
}

/*
 * Holds one saved search entry: the row id and the query text, mapped to the _id and query_name
 * columns by CommodityNameDbHelper. Being Serializable lets it travel in an Intent extra or
 * Bundle.
 */
package com.welneza.genericjiuhuasuan.sqllite;

import java.io.Serializable;

/**
 * 本地保存的用户历史搜索
 */

public class CommodityName implements Serializable {
    public int id;
    public String queryName;

    public CommodityName(){
    }

    public CommodityName(int id, String queryName) {
        this.id = id;
        this.queryName = queryName;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getQueryName() {
        return queryName;
    }

    public void setQueryName(String queryName) {
        this.queryName = queryName;
    }

}

// Stand-in for the Baichuan "my orders" page.
package com.alibaba.baichuan.android.trade.page;

public class AlibcMyOrdersPage extends AlibcPage {

    public AlibcMyOrdersPage(int orderType, boolean allOrders) {
        super("https://h5.m.taobao.com/mlapp/olist.html?tab=" + orderType);
    }
}

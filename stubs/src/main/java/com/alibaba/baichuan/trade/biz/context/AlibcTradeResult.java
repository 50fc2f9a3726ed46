// Stand-in for a Baichuan trade result (never produced here).
package com.alibaba.baichuan.trade.biz.context;

import java.util.List;

public class AlibcTradeResult {
    public AlibcResultType resultType;
    public PayResult payResult;

    public static class PayResult {
        public List<String> payFailedOrders;
    }
}

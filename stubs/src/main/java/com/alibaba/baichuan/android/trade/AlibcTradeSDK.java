// Stand-in for the Baichuan trade SDK's set-up: nothing to set up here.
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        // Succeeds at once, before returning; the real SDK calls back after its asynchronous
        // set-up.
        callback.onSuccess();
    }

    /** Tears the SDK down (the SDK's own spelling). */
    public static void destory() {
    }
}

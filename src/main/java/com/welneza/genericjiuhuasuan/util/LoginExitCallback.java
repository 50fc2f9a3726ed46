/*
 * Handles the trade SDK logout result: success calls onCancel and failure calls onLogout on
 * AlibaichuanShowUtils.callback, and both log the outcome and destroy the SDK.
 */
package com.welneza.genericjiuhuasuan.util;

import com.alibaba.baichuan.android.trade.AlibcTradeSDK;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

final class LoginExitCallback implements AlibcLoginCallback {
    @Override
    public void onSuccess(int i) {
        AlibaichuanShowUtils.callback.onCancel();
        LogUtils.log("onSuccess:", "退出成功");
        AlibcTradeSDK.destory();
    }

    @Override
    public void onFailure(int i, String s) {
        AlibaichuanShowUtils.callback.onLogout();
        LogUtils.log("onFailure:", "退出失败: " + i + " : " + s);
        AlibcTradeSDK.destory();
    }
}

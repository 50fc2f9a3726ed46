/*
 * Forwards the Alibc login result to the static callback in AlibaichuanShowUtils when one is set;
 * a failure also logs its code and message, and the numeric codes are otherwise dropped.
 */
package com.welneza.genericjiuhuasuan.util;

import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;

final class LoginListener implements AlibcLoginCallback {
    @Override
    public void onSuccess(int i) {
        if (AlibaichuanShowUtils.callback != null) {
            AlibaichuanShowUtils.callback.onSuccess();
        }
    }

    @Override
    public void onFailure(int i, String s) {
        LogUtils.log("onFailure:", "登录失败: " + i + " : " + s);
        if (AlibaichuanShowUtils.callback != null) {
            AlibaichuanShowUtils.callback.onFailure();
        }
    }
}

package com.welneza.genericjiuhuasuan.navigation;

import android.view.View;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;
import com.welneza.genericjiuhuasuan.util.LogUtils;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;

// 登录
class UserCenterLoginClickListener implements View.OnClickListener {

    final UserCenterFragment userCenterFragment;

    UserCenterLoginClickListener(UserCenterFragment userCenterFragment) {
        this.userCenterFragment = userCenterFragment;
    }

    @Override
    public void onClick(View v) {
        // Repeat taps inside the rapid-click window are ignored.
        if (!NetworkUtil.isRapidClick()) {
            if (!AlibcLogin.getInstance().isLogin()) {
                AlibaichuanShowUtils.showLogin();   // 阿里登陆
                LogUtils.log("没有登陆", "没有登陆: " + AlibcLogin.getInstance().isLogin());
            }
            // A new result callback is registered on every accepted tap, even when the user is
            // already logged in and showLogin was skipped. The newest callback then replaces the
            // one before it.
            AlibaichuanShowUtils.setCallback(new LoginResultCallback(this));
        }
    }
}

/*
 * Keeps the user center header in step with the Alibaba login result. On success it shows the
 * current session's avatar and nickname and reveals the exit button, and on cancel it puts back
 * the default icon and the "登陆" label and hides that button. Failure and logout are only logged.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.view.View;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;
import com.welneza.genericjiuhuasuan.util.ImageLoaderOptions;
import com.welneza.genericjiuhuasuan.util.LogUtils;

class LoginResultCallback implements AlibaichuanShowUtils.LoginCallback {

    /**
     * The fragment's views are reached through this listener, so the callback only touches the
     * fragment that started the login click.
     */
    final UserCenterLoginClickListener loginListener;

    LoginResultCallback(UserCenterLoginClickListener loginListener) {
        this.loginListener = loginListener;
    }

    @Override
    public void onSuccess() {
        LogUtils.log("登陆成功", "登陆成功");
        // The avatar URL and nickname are read from the AlibcLogin session when the callback runs,
        // not when the login was started.
        ImageLoader.getInstance().displayImage(
                AlibcLogin.getInstance().getSession().avatarUrl,
                loginListener.userCenterFragment.circleImageView, ImageLoaderOptions.basicOptions());
        loginListener.userCenterFragment.tv_login.setText(AlibcLogin.getInstance().getSession().nick);
        loginListener.userCenterFragment.btn_exit_Login.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFailure() {
        LogUtils.log("登陆失败", "登陆失败");
    }

    @Override
    public void onCancel() {
        LogUtils.log("退出登陆成功", "退出登陆成功");
        // This undoes what onSuccess changed, so the header looks the same as before any login.
        loginListener.userCenterFragment.circleImageView.setImageResource(R.drawable.personal_defaulticon_btn);
        loginListener.userCenterFragment.tv_login.setText("登陆");
        loginListener.userCenterFragment.btn_exit_Login.setVisibility(View.GONE);
    }

    @Override
    public void onLogout() {
        LogUtils.log("退出登陆失败", "退出登陆失败");
    }
}

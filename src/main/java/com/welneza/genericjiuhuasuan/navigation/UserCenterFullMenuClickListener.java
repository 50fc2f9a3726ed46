/*
 * Handles taps on the full user-center menu grid. It first ignores rapid repeat taps, then picks
 * one saved token from preferences and opens the screen for the tapped position. The sign-in entry
 * and the points shop need a token, and without one they open LoginActivity for a result. Most
 * branches write the Intent they start into the fragment's shared intent field.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.welneza.genericjiuhuasuan.R;
import com.welneza.genericjiuhuasuan.activity.LoginActivity;
import com.welneza.genericjiuhuasuan.activity.MyCollectActivity;
import com.welneza.genericjiuhuasuan.activity.MyFootPrintActivity;
import com.welneza.genericjiuhuasuan.activity.SigninActivtiy;
import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;
import com.welneza.genericjiuhuasuan.util.ShareUtils;
import com.welneza.genericjiuhuasuan.web.PersonalCenterWebViewActivity;

// 用户中心选项
class UserCenterFullMenuClickListener implements AdapterView.OnItemClickListener {

    final UserCenterFragment userCenterFragment;

    UserCenterFullMenuClickListener(UserCenterFragment userCenterFragment) {
        this.userCenterFragment = userCenterFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // A tap that NetworkUtil counts as too quick after the last one does nothing at all.
        if (!NetworkUtil.isRapidClick()) {
            String loginToken = PrefsUtils.getString(userCenterFragment.getContext(), "Token", "");
            String shareToken = PrefsUtils.getString(userCenterFragment.getContext(), "ShareServerToken", "");
            String bindingToken = PrefsUtils.getString(userCenterFragment.getContext(), "BindingToken", "");
            // Each non-empty token overwrites the one before, so BindingToken wins over
            // ShareServerToken, which wins over Token. For example, Token "a" with BindingToken
            // "b" gives "b", and if all three are empty the token stays null.
            String token = null;
            if (!TextUtils.isEmpty(loginToken)) {
                token = PrefsUtils.getString(userCenterFragment.getContext(), "Token", "");
            }
            if (!TextUtils.isEmpty(shareToken)) {
                token = PrefsUtils.getString(userCenterFragment.getContext(), "ShareServerToken", "");
            }
            if (!TextUtils.isEmpty(bindingToken)) {
                token = PrefsUtils.getString(userCenterFragment.getContext(), "BindingToken", "");
            }
            // Position 4 and any position above 8 have no case, so tapping them does nothing.
            switch (position) {
                case 0:
                    if (!TextUtils.isEmpty(token)) {
                        // This reuses the fragment's existing intent and only changes its target
                        // class before starting it with request code 1004.
                        userCenterFragment.intent.setClass(userCenterFragment.getActivity(), SigninActivtiy.class);
                        userCenterFragment.startActivityForResult(userCenterFragment.intent, 1004);
                    } else {
                        userCenterFragment.intent = new Intent(userCenterFragment.getActivity(), LoginActivity.class);
                        // Request code 1001 is the same one case 6 uses when it has to fall back
                        // to login.
                        userCenterFragment.startActivityForResult(userCenterFragment.intent, 1001);
                    }
                    // The slide-in animation is applied after either branch, so sign-in and login
                    // open the same way.
                    userCenterFragment.getActivity().overridePendingTransition(R.anim.in_from_right, 0);
                    break;

                case 1: //我的购物车
                    // The cart page is opened through the Alibaba helper, with null as its second
                    // argument.
                    AlibaichuanShowUtils.showMyCarts(userCenterFragment.getActivity(), null);
                    break;

                case 2: //我的收藏
                    userCenterFragment.getActivity().startActivity(new Intent(userCenterFragment.getActivity(), MyCollectActivity.class));
                    break;

                case 3: //我的足迹
                    userCenterFragment.getActivity().startActivity(new Intent(userCenterFragment.getActivity(), MyFootPrintActivity.class));
                    break;

                case 5: //推荐分享
                    // The share sheet gets the app icon, the title, the text, the link and the
                    // fragment's shareListener, which receives the share result.
                    ShareUtils.share(userCenterFragment.getActivity(), null, R.mipmap.icon,
                            "惠享购", "下载惠享购，优质实惠商品购购购~\n", "http://www.dealapp.example/", userCenterFragment.shareListener);
                    break;

                case 6: //积分商城
                    if (!TextUtils.isEmpty(token)) {
                        // Here a new intent replaces the shared one, so no extras from an earlier
                        // use are carried over.
                        userCenterFragment.intent = new Intent(userCenterFragment.getActivity(),
                                PersonalCenterWebViewActivity.class);
                        userCenterFragment.intent.putExtra("H5_URL", "https://api.shopguide.example/?&m=ios_user&a=score_shop");
                        // The "Integral" extra is added only for the points shop and not for the
                        // help or message pages.
                        userCenterFragment.intent.putExtra("Integral", "Integral");
                        userCenterFragment.intent.putExtra("title", "积分商城");
                        userCenterFragment.getActivity().startActivity(userCenterFragment.intent);
                    } else {
                        userCenterFragment.intent = new Intent(userCenterFragment.getActivity(), LoginActivity.class);
                        userCenterFragment.startActivityForResult(userCenterFragment.intent, 1001);
                    }
                    userCenterFragment.getActivity().overridePendingTransition(R.anim.in_from_right, 0);
                    break;
                case 7: //帮助中心
                    // Unlike case 6, the help page opens without any token check.
                    userCenterFragment.intent = new Intent(userCenterFragment.getActivity(),
                            PersonalCenterWebViewActivity.class);
                    userCenterFragment.intent.putExtra("H5_URL", "http://h5.shopguide.example/?mod=wapp&ac=article");
                    userCenterFragment.intent.putExtra("title", "帮助中心");
                    userCenterFragment.getActivity().startActivity(userCenterFragment.intent);
                    break;
                case 8:  //消息中心
                    userCenterFragment.intent = new Intent(userCenterFragment.getActivity(),
                            PersonalCenterWebViewActivity.class);
                    userCenterFragment.intent.putExtra("H5_URL", "http://h5.shopguide.example/?mod=wapp&ac=information");
                    userCenterFragment.intent.putExtra("title", "消息中心");
                    userCenterFragment.getActivity().startActivity(userCenterFragment.intent);
                    break;
            }
        }
    }
}

/*
 * Handles taps on the five order buttons. A click is ignored when NetworkUtil.isRapidClick reports
 * a rapid click. Otherwise a logged-out user gets AlibaichuanShowUtils.showLogin, and a logged-in
 * user gets the orders view for positions 0 to 3 or the cart for position 4.
 */
package com.welneza.genericjiuhuasuan.navigation;

import android.view.View;
import android.widget.AdapterView;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;
import com.welneza.genericjiuhuasuan.util.LogUtils;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;

class UserCenterItemClickListener implements AdapterView.OnItemClickListener {
    final UserCenterFragment fragment;

    UserCenterItemClickListener(UserCenterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Clicks that isRapidClick rejects are dropped with no feedback.
        if (!NetworkUtil.isRapidClick()) {
            AlibcLogin alibcLogin = AlibcLogin.getInstance();
            // A tap made while logged out only starts login. This listener does not replay the tap
            // afterwards, so the user must tap again.
            if (!alibcLogin.isLogin()) {
                //没有登陆
                AlibaichuanShowUtils.showLogin();
                LogUtils.log("没有登陆", "没有登陆: " + alibcLogin.isLogin());
            } else {
                // Position p from 0 to 3 opens orders with argument p + 1; for example, the third
                // button, position 2, passes 3. Positions outside 0 to 4 match no case and do
                // nothing.
                switch (position) {
                    case 0:
                        AlibaichuanShowUtils.showMyOrders(fragment.getActivity(), 1, true);
                        break;
                    case 1:
                        AlibaichuanShowUtils.showMyOrders(fragment.getActivity(), 2, true);
                        break;
                    case 2:
                        AlibaichuanShowUtils.showMyOrders(fragment.getActivity(), 3, true);
                        break;
                    case 3:
                        AlibaichuanShowUtils.showMyOrders(fragment.getActivity(), 4, true);
                        break;
                    case 4:
                        AlibaichuanShowUtils.showMyCarts(fragment.getActivity(), null);
                        break;
                }
            }
        }
    }
}

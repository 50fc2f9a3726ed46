/*
 * Confirm listener for a dialog in SettingActivity. It logs out through AlibaichuanShowUtils and
 * then dismisses the dialog, so the dialog closes only after logout returns.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.view.View;

import com.welneza.genericjiuhuasuan.util.AlibaichuanShowUtils;

    class TaobaoLogoutConfirmListener implements View.OnClickListener {

        final SettingActivity activity;

        TaobaoLogoutConfirmListener(SettingActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            //阿里百川退出登录
            AlibaichuanShowUtils.logout();
            activity.dialog.dismiss();
        }
    }

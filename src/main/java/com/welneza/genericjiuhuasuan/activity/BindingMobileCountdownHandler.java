/*
 * Draws the code button tv_yzm of BindingMobileActivity from countdown messages. Code 1 disables
 * the button, greys it and shows the activity's shared countdown value. Code 2 makes it clickable
 * and red with its normal label again. Any other code changes nothing.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.os.Handler;
import android.os.Message;

import com.welneza.genericjiuhuasuan.R;

/**
 * 获取验证码，倒计时 处理
 *
 */
class BindingMobileCountdownHandler extends Handler {
    final BindingMobileActivity activity;

    BindingMobileCountdownHandler(BindingMobileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                activity.tv_yzm.setClickable(false);
                activity.tv_yzm.setTextColor(activity.getResources().getColor(R.color.Gray_C));
                activity.tv_yzm.setText(activity.countdown + " 秒后重新发送");
                break;
            case 2:
                activity.tv_yzm.setClickable(true);
                activity.tv_yzm.setTextColor(activity.getResources().getColor(R.color.Red));
                activity.tv_yzm.setText("获取验证码");
                // The reset to 59 lets the next run of BindingMobileCountdownRunnable start from
                // 59 seconds.
                activity.countdown = 59;
                break;

        }
    }
}

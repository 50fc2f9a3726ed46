/*
 * Draws ChangePhoneActivity's code button tv_yzm from countdown messages. Code 1 disables and
 * greys the button and shows countdownSeconds, which the runnable decrements on its own thread.
 * Code 2 restores the clickable red button and its normal label. Other codes do nothing.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.os.Handler;
import android.os.Message;

import com.welneza.genericjiuhuasuan.R;

class ChangePhoneCountdownHandler extends Handler {
    final ChangePhoneActivity activity;

    ChangePhoneCountdownHandler(ChangePhoneActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                activity.tv_yzm.setClickable(false);
                activity.tv_yzm.setTextColor(activity.getResources().getColor(R.color.Gray_C));
                activity.tv_yzm.setText(activity.countdownSeconds + " 秒后重新发送");
                break;
            case 2:
                activity.tv_yzm.setClickable(true);
                activity.tv_yzm.setTextColor(activity.getResources().getColor(R.color.Red));
                activity.tv_yzm.setText("获取验证码");
                // Resetting to 59 means the next countdown for a new code starts again from 59
                // seconds.
                activity.countdownSeconds = 59;
                break;

        }
    }
}

/*
 * Updates the verification-code button on the UI thread. Message 1 disables the button, greys it
 * and shows the seconds left. Message 2 re-enables it in red, restores its label and resets the
 * countdown for the next send.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.os.Handler;
import android.os.Message;

import com.welneza.genericjiuhuasuan.R;

class RegistrationCountdownHandler extends Handler {
    private final RegistrationActivity activity;

    RegistrationCountdownHandler(RegistrationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                activity.btn_yzm.setEnabled(false);
                activity.btn_yzm.setTextColor(activity.getResources().getColor(R.color.Gray_C));
                activity.btn_yzm.setText(activity.countdown + " 秒后重新发送");
                break;
            case 2:
                activity.btn_yzm.setEnabled(true);
                activity.btn_yzm.setText("获取验证码");
                activity.btn_yzm.setTextColor(activity.getResources().getColor(R.color.Red));
                // The count is reset to 59 here because the counting loop leaves it at -1 when it
                // ends.
                activity.countdown = 59;
                break;
        }
    }
}

/*
 * Posts one message to UserInfoActivity's handler from whichever thread runs it. Only whether the
 * intent is null matters; its contents are not read.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.content.Intent;
import android.os.Message;

class UserInfoSaveRunnable implements Runnable {
    final UserInfoActivity activity;
    final Intent intent;

    UserInfoSaveRunnable(UserInfoActivity activity, Intent intent) {
        this.activity = activity;
        this.intent = intent;
    }

    @Override
    public void run() {

        // obtainMessage takes a Message from the handler's pool, already targeted at that handler.
        Message msg = activity.handler.obtainMessage();
        // 有返回数据时发送 2，否则发送 1
        if (intent != null) {
            msg.what = 2;
        } else {
            msg.what = 1;
        }
        activity.handler.sendMessage(msg);
    }

}

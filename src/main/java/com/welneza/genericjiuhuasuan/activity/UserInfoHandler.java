/*
 * Starts cropping of the picture at the static UserInfoActivity.photoPath on request. Codes 1 and
 * 2 both call cropImage with a file URI for that path, and any other code is ignored.
 */
package com.welneza.genericjiuhuasuan.activity;

import android.net.Uri;
import android.os.Handler;
import android.os.Message;

import java.io.File;

class UserInfoHandler extends Handler {
    final UserInfoActivity activity;

    UserInfoHandler(UserInfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                // The path is read when the message is handled, so the file must already be
                // written by then.
                activity.cropImage(Uri.fromFile(new File(UserInfoActivity.photoPath)));
                break;
            case 2:
                activity.cropImage(Uri.fromFile(new File(UserInfoActivity.photoPath)));
                break;
        }
    }
}

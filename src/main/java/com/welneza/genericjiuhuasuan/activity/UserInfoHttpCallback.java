package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;

import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

/**
 * 接口回调
 *
 */
class UserInfoHttpCallback implements Callback {
    final UserInfoActivity activity;

    UserInfoHttpCallback(UserInfoActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onFailure(Request request, IOException e) {
        // A failure is only logged, and hideLoading is not called on this path.
        Log.e("失败", "shibai");
    }

    @Override
    public void onResponse(Response response) throws IOException {
        Log.e("成功", "成功");
        // onResponse is not called on the UI thread, so the activity work is moved to the UI
        // thread.
        activity.runOnUiThread(new UserInfoResponseRunnable(this, response));
    }
}

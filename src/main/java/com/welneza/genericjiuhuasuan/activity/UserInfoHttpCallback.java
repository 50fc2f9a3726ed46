package com.welneza.genericjiuhuasuan.activity;

import android.util.Log;
import android.widget.Toast;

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
        // onFailure is not called on the UI thread either: loading is hidden and the user told there.
        Log.e("失败", "shibai");
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.hideProgressDialog();
                Toast.makeText(activity, "当前网络状况不佳", Toast.LENGTH_LONG).show();
            }
        });
    }

    @Override
    public void onResponse(Response response) throws IOException {
        Log.e("成功", "成功");
        // onResponse is not called on the UI thread, so the body is read here and the activity
        // work is moved to the UI thread.
        activity.runOnUiThread(new UserInfoResponseRunnable(this, response.body().string()));
    }
}

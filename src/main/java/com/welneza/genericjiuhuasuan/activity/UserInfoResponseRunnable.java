package com.welneza.genericjiuhuasuan.activity;

import com.squareup.okhttp.Response;

import java.io.IOException;

class UserInfoResponseRunnable implements Runnable {

    final UserInfoHttpCallback parent;
    final Response response;

    UserInfoResponseRunnable(UserInfoHttpCallback parent, Response response) {
        this.parent = parent;
        this.response = response;
    }


    @Override
    public void run() {
        // hideLoading runs before the body is read, so loading hides even if reading throws.
        try {
            parent.activity.hideProgressDialog();
            parent.activity.onUploadResult(this.response.body().string());

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}

/*
 * Runs on the UI thread, posted there by UserInfoHttpCallback with the body already read as text.
 * It hides the progress dialog, then passes the body to onUploadResult.
 */
package com.welneza.genericjiuhuasuan.activity;

class UserInfoResponseRunnable implements Runnable {

    final UserInfoHttpCallback parent;
    final String response;

    UserInfoResponseRunnable(UserInfoHttpCallback parent, String response) {
        this.parent = parent;
        this.response = response;
    }


    @Override
    public void run() {
        parent.activity.hideProgressDialog();
        parent.activity.onUploadResult(this.response);
    }

}

/*
 * Posts the OAuth login using the activity's URL, uid, avatar and platform type, read when run
 * executes.
 */
package com.welneza.genericjiuhuasuan.activity;

class LoginRunnable implements Runnable {

    private final LoginActivity activity;

    LoginRunnable(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.postOAuthLogin(activity.authLoginUrl, activity.uid, activity.avatarUrl, activity.platformType);
    }
}

// Stand-in for the Taobao login: no account can be had here, so login is never granted.
package com.alibaba.baichuan.trade.biz.login;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();
    private final Session session = new Session();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public boolean isLogin() {
        return false;
    }

    public Session getSession() {
        return session;
    }

    public void showLogin(AlibcLoginCallback callback) {
        callback.onFailure(-1, "Taobao login is not available");
    }

    /** There is no session, so logging out always succeeds. */
    public void logout(AlibcLoginCallback callback) {
        callback.onSuccess(0);
    }

    public static class Session {
        public String nick, avatarUrl;
    }
}

/*
 * Delivers a result object to a StringCallback's onResponse when run, on the thread that runs it;
 * a null callback makes it do nothing.
 */
package com.welneza.genericjiuhuasuan.util;

class SuccessRunnable implements Runnable {
    final HttpUtils manager;
    final HttpUtils.StringCallback callback;
    final Object data;

    SuccessRunnable(HttpUtils manager, HttpUtils.StringCallback callback, Object data) {
        this.manager = manager;
        this.callback = callback;
        this.data = data;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onResponse(this.data);
        }
    }
}

/*
 * Delivers an error to a StringCallback when run, passing the request and exception captured at
 * construction; a null callback makes it do nothing.
 */
package com.welneza.genericjiuhuasuan.util;

import com.squareup.okhttp.Request;

class FailureRunnable implements Runnable {
    final HttpUtils manager;
    final HttpUtils.StringCallback callback;
    final Request request;
    final Exception exception;

    FailureRunnable(HttpUtils manager, HttpUtils.StringCallback callback, Request request, Exception exception) {
        this.manager = manager;
        this.callback = callback;
        this.request = request;
        this.exception = exception;
    }

    @Override
    public void run() {
        if (this.callback != null) {
            this.callback.onError(this.request, this.exception);
        }
    }
}

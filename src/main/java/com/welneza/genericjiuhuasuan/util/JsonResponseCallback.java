/*
 * Turns a response body into the type the StringCallback asks for and reports it through
 * HttpUtils: the raw text when the type is String, otherwise the Gson-parsed object. HTTP errors,
 * read errors and malformed JSON all reach sendFailedCallback.
 */
package com.welneza.genericjiuhuasuan.util;

import com.google.gson.JsonParseException;
import com.squareup.okhttp.Callback;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;

class JsonResponseCallback implements Callback {
    final HttpUtils manager;
    final HttpUtils.StringCallback callback;

    JsonResponseCallback(HttpUtils manager, HttpUtils.StringCallback callback) {
        this.manager = manager;
        this.callback = callback;
    }

    @Override
    public void onFailure(Request request, IOException e) {
        this.manager.sendFailedCallback(request, e, this.callback);
    }

    @Override
    public void onResponse(Response response) {
        try {
            // The body is read whole before the status check, so it is consumed on every path.
            String string = response.body().string();
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code());
            }

            if (this.callback.type == String.class) {
                this.manager.sendSuccessCallback(string, this.callback);
                return;
            }
            this.manager.sendSuccessCallback(this.manager.gson.fromJson(string, this.callback.type), this.callback);
        } catch (IOException | JsonParseException e) {
            this.manager.sendFailedCallback(response.request(), e, this.callback);
        }
    }
}

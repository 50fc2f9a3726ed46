/*
 * The static entry points rewrite the URL, build an okhttp request and enqueue it on the
 * singleton's client with a JsonResponseCallback. Results and errors return through the send
 * methods, which post Runnables to the main-looper handler. StringCallback fixes at construction
 * the type its body is delivered as, read from the subclass's type argument.
 */
package com.welneza.genericjiuhuasuan.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.HttpUrl;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Map;

/**
 * One shared okhttp client for asynchronous GETs and form POSTs; results reach the callback on the
 * main thread. The system property backend.url, when set, replaces the scheme, host and port of
 * every request URL.
 */
public class HttpUtils {
    private static HttpUtils instance;
    private final OkHttpClient client = new OkHttpClient();
    final Handler handler = new Handler(Looper.getMainLooper());
    final Gson gson = new Gson();

    /**
     * Created lazily on first use; synchronized so concurrent first calls share one client.
     */
    private static synchronized HttpUtils getInstance() {
        if (instance == null) {
            instance = new HttpUtils();
        }
        return instance;
    }

    public static String rewriteUrl(String url) {
        String backend = System.getProperty("backend.url");
        // Without the property, or with it empty, URLs pass through unchanged.
        if (backend == null || backend.isEmpty()) {
            return url;
        }
        HttpUrl base = HttpUrl.parse(backend);
        // Path and query are kept and only scheme, host and port come from backend.url; a backend
        // given without a port takes its scheme's default, 80 for http.
        return HttpUrl.parse(url).newBuilder().scheme(base.scheme()).host(base.host()).port(base.port()).build().toString();
    }

    public static void getAsync(String url, StringCallback callback) {
        getInstance().deliver(new Request.Builder().url(rewriteUrl(url)).build(), callback);
    }

    public static void post(String url, StringCallback callback, Map<String, String> params) {
        FormEncodingBuilder body = new FormEncodingBuilder();
        for (Map.Entry<String, String> param : params.entrySet()) {
            body.add(param.getKey(), param.getValue());
        }
        getInstance().deliver(new Request.Builder().url(rewriteUrl(url)).post(body.build()).build(), callback);
    }

    private void deliver(Request request, StringCallback callback) {
        // enqueue runs the call on okhttp's own threads, so the caller returns at once.
        client.newCall(request).enqueue(new JsonResponseCallback(this, callback));
    }

    Response getResponse(String url) throws IOException {
        // execute blocks the calling thread until the response arrives, so it must run off the
        // main thread; the caller owns the returned Response.
        return client.newCall(new Request.Builder().url(rewriteUrl(url)).build()).execute();
    }

    String getFileName(String path) {
        // Keeps what follows the last slash, so a/b/c.jpg gives c.jpg; a path with no slash yields
        // itself, as lastIndexOf returns -1.
        return path.substring(path.lastIndexOf('/') + 1);
    }

    void setErrorResId(ImageView view, int resId) {
        // Posted to the main thread, since the image view may only be touched there.
        handler.post(new SetImageResourceRunnable(this, view, resId));
    }

    void sendFailedCallback(Request request, Exception e, StringCallback callback) {
        handler.post(new FailureRunnable(this, callback, request, e));
    }

    void sendSuccessCallback(Object data, StringCallback callback) {
        handler.post(new SuccessRunnable(this, callback, data));
    }

    /**
     * T is the type the body is delivered as: String as it is, else parsed by Gson. Subclasses
     * override onResponse or onSuccess, and onError or onFailure.
     */
    public static abstract class StringCallback<T> {
        Type type;

        public StringCallback() {
            // Reads T from the subclass's declared superclass, so each callback must be a subclass
            // with a concrete type argument, as StringCallback<String> gives String; a raw
            // subclass fails this cast.
            type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        }

        /**
         * By default a response is handed to onSuccess, and an error to onFailure, so overriding
         * either method of a pair is enough.
         */
        public void onResponse(T response) {
            onSuccess(response);
        }

        public void onSuccess(T response) {
        }

        public void onError(Request request, Exception e) {
            onFailure(request, e);
        }

        public void onFailure(Request request, Exception e) {
        }
    }
}

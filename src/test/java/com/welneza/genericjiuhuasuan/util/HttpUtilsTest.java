/*
 * Tests HttpUtils against three targets: the local backend from AppHost.backend, a closed port,
 * and a throwaway JDK HttpServer that answers 404. Requests name remote hosts, and
 * HttpUtils.rewriteUrl swaps their scheme, host and port for the backend.url system property,
 * which each test points at the server it needs. Answers arrive asynchronously and are written
 * into the results and threads slots. await idles the main looper until a slot fills, so it can
 * also be checked which thread delivered the answer.
 */
package com.welneza.genericjiuhuasuan.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.squareup.okhttp.Request;
import com.sun.net.httpserver.HttpServer;
import com.welneza.genericjiuhuasuan.AppHost;
import com.welneza.genericjiuhuasuan.model.ClassifyModel;
import com.welneza.genericjiuhuasuan.model.UserModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.HashMap;
import java.util.Map;

import backend.BackendServer;

@RunWith(RobolectricTestRunner.class)
public class HttpUtilsTest {
    private BackendServer server;
    /**
     * Slot 0 holds the GET answer, slot 1 the POST answer and slot 2 the answer of a failure test;
     * each test gets a new instance, so all slots start null.
     */
    private final Object[] results = new Object[3];
    /**
     * Records the thread each answer was delivered on.
     */
    private final Thread[] threads = new Thread[2];

    @AfterClass
    public static void clearSetting() {
        // Cleared after the class so later test classes do not inherit this address.
        System.clearProperty("backend.url");
    }

    @Before
    public void pointAtServer() {
        // AppHost.backend points backend.url at its server before every test, which also undoes
        // the address the failure tests set.
        server = AppHost.backend();
    }

    @Test
    public void getAndFormPostReachTheBackendAndArriveOnTheMainThread() {
        HttpUtils.getAsync("http://web.backend.example/?m=ios_index&a=cate_all", new HttpUtils.StringCallback<String>() {
            @Override
            public void onSuccess(String response) {
                results[0] = GsonUtils.fromJson(response, ClassifyModel.class);
                threads[0] = Thread.currentThread();
            }
        });
        Map<String, String> form = new HashMap<>();
        form.put("mobile", "13800138000");
        form.put("password", Md5Utils.md5("123456"));
        // This callback overrides onResponse rather than onSuccess, so both hooks are exercised;
        // the password is sent as its MD5 hash.
        HttpUtils.post("http://api.shop.example/?m=ios_user&a=login", new HttpUtils.StringCallback<String>() {
            @Override
            public void onResponse(String response) {
                results[1] = GsonUtils.fromJson(response, UserModel.UserLoginMoel.class);
                threads[1] = Thread.currentThread();
            }
        }, form);
        await(0);
        await(1);
        assertEquals("女装", ((ClassifyModel) results[0]).categories.get(0).categoryName);
        assertEquals("100", ((UserModel.UserLoginMoel) results[1]).score);
        // Both answers must come back on the main looper's thread, not the network thread.
        assertSame(Looper.getMainLooper().getThread(), threads[0]);
        assertSame(Looper.getMainLooper().getThread(), threads[1]);
    }

    @Test
    public void unreachableBackendReachesOnFailure() throws IOException {
        // Binding port 0 takes a free port, and closing it at once leaves a port with no listener,
        // so the connection is refused with an IOException.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        System.setProperty("backend.url", "http://127.0.0.1:" + closed.getLocalPort());
        HttpUtils.getAsync("http://web.backend.example/?m=ios_index", new HttpUtils.StringCallback<String>() {
            @Override
            public void onFailure(Request request, Exception e) {
                results[2] = e;
            }
        });
        await(2);
        assertTrue(results[2] instanceof IOException);
    }

    @Test
    public void errorStatusReachesOnFailureNotOnSuccess() throws IOException {
        HttpServer notFound = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A 404 with a two-byte body "{}" that would parse, so onSuccess would fire if the status
        // were ignored.
        notFound.createContext("/", exchange -> {
            exchange.sendResponseHeaders(404, 2);
            exchange.getResponseBody().write("{}".getBytes());
            exchange.close();
        });
        notFound.start();
        System.setProperty("backend.url", "http://127.0.0.1:" + notFound.getAddress().getPort());
        HttpUtils.getAsync("http://web.backend.example/?m=ios_index", new HttpUtils.StringCallback<String>() {
            @Override
            public void onSuccess(String response) {
                results[2] = response;
            }

            @Override
            public void onFailure(Request request, Exception e) {
                results[2] = e;
            }
        });
        await(2);
        notFound.stop(0);
        // Either callback writes slot 2, so the instanceof check tells which one ran.
        assertTrue(results[2] instanceof IOException);
    }

    @Test
    public void backendSettingReplacesSchemeHostAndPortOnly() {
        assertEquals("http://127.0.0.1:" + server.port() + "/?m=ios_user&a=upavatar",
                HttpUtils.rewriteUrl("https://web.appserver.example/?m=ios_user&a=upavatar"));
        System.clearProperty("backend.url");
        // With the property cleared, the address passes through unchanged.
        assertEquals("https://web.appserver.example/?m=ios_user&a=upavatar",
                HttpUtils.rewriteUrl("https://web.appserver.example/?m=ios_user&a=upavatar"));
    }

    /** Runs the main looper until the background answer for slot i has been delivered. */
    private void await(final int i) {
        // Relies on AppHost.idleUntil returning once the slot is no longer null.
        AppHost.idleUntil(() -> results[i] != null);
    }
}

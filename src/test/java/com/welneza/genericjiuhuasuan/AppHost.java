package com.welneza.genericjiuhuasuan;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;
import com.welneza.genericjiuhuasuan.util.HttpUtils;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import backend.BackendServer;

/**
 * Runs the app in Robolectric against the stand-in backend, started once in this JVM: the
 * start (splash, then MainActivity) and waiting for answers that arrive on the main looper.
 */
public final class AppHost {

    private static BackendServer server;

    private AppHost() {
    }

    /** The stand-in backend, with the app's backend setting pointed at it. */
    public static synchronized BackendServer backend() {
        if (server == null) {
            try {
                // Port 0 lets the system pick a free port. The server then lives for the whole JVM
                // and is never restarted.
                server = BackendServer.start(0);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        // This is set on every call, not only at first start. Tests point it at a dead port and
        // rely on this call to restore the real one.
        System.setProperty("backend.url", "http://127.0.0.1:" + server.port());
        return server;
    }

    /**
     * Lets the main looper run as time goes by (its clock moves on 10 ms each 10 ms) until the
     * condition holds: network answers come from other threads.
     */
    public static void idleUntil(Callable<Boolean> condition) {
        try {
            // At most 1500 rounds of about 10 ms, roughly 15 s. It then returns without failing,
            // and the caller's own assertion reports the miss.
            for (int i = 0; i < 1500 && !condition.call(); i++) {
                ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
                // The real sleep gives the HTTP threads wall time to answer, since idling the
                // looper only moves the simulated clock.
                Thread.sleep(10);
            }
            // Runs whatever the last answer posted, even when the loop ended because the condition
            // already held.
            ShadowLooper.idleMainLooper();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Idles the main looper while requests sent now are answered: for 1.5 s at least, then until
     * the app's client has no call left and nothing is due on the looper.
     */
    public static void settle() {
        // The 1.5 s floor means a request sent just after settle begins is still waited for.
        final long end = System.currentTimeMillis() + 1500;
        idleUntil(new Callable<Boolean>() {
            @Override
            public Boolean call() throws ReflectiveOperationException {
                return System.currentTimeMillis() > end && callsInFlight() == 0 && shadowOf(Looper.getMainLooper()).isIdle();
            }
        });
    }

    /**
     * Reads HttpUtils's instance and client fields by reflection. With no instance yet, nothing
     * can be in flight.
     */
    private static int callsInFlight() throws ReflectiveOperationException {
        Field instance = HttpUtils.class.getDeclaredField("instance");
        Field client = HttpUtils.class.getDeclaredField("client");
        instance.setAccessible(true);
        client.setAccessible(true);
        if (instance.get(null) == null) {
            return 0;
        }
        Dispatcher calls = ((OkHttpClient) client.get(instance.get(null))).getDispatcher();
        // Queued calls count too, since a call waiting for a dispatcher slot has not been answered
        // yet.
        return calls.getRunningCallCount() + calls.getQueuedCallCount();
    }

    /** The app's start: the launcher splash with its permissions granted, then the screen it opens. */
    public static MainActivity start() {
        backend();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity welcome = Robolectric.buildActivity(WelcomeActivity.class).setup().get();
        // Two seconds of simulated time is the splash delay, after which the splash starts
        // MainActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        Intent next = shadowOf(welcome).getNextStartedActivity();
        // Robolectric also lists that start among those for a result: taken out, so a test reads only its own.
        shadowOf(welcome).getNextStartedActivityForResult();
        // MainActivity is built from the intent the splash started, so it gets the same extras.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        settle();
        return main;
    }
}

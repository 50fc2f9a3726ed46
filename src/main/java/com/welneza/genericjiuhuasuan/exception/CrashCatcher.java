/*
 * Sends uncaught exceptions to one CrashListener instead of letting them end the process. install
 * posts MainLooperRunner, which nests Looper.loop() on the main thread so errors thrown by
 * main-thread messages are caught, and swaps in DefaultUncaughtHandler for other threads.
 * uninstall restores the saved handler and posts QuitRunnable to end the nested loop.
 */
package com.welneza.genericjiuhuasuan.exception;

import android.os.Handler;
import android.os.Looper;

/**
*	捕获主线程消息循环和其他线程中未处理的异常，交给监听者处理。
**/
public final class CrashCatcher {

    public interface CrashListener {
        void onCrash(Thread thread, Throwable throwable);
    }

    /**
     * Makes repeat install or uninstall calls no-ops; both methods lock the class, so the flag and
     * the handler swap change together.
     */
    private static boolean installed = false;
    private static Thread.UncaughtExceptionHandler defaultHandler;
    static CrashListener listener;


    private CrashCatcher() {
    }

    /**
     * install CrashHandler, deal with any uncaught exception
     */
    public static synchronized void install(CrashListener handler) {
        if (!installed) {
            installed = true;
            listener = handler;
            new Handler(Looper.getMainLooper()).post(new MainLooperRunner());
            // Saved before replacing it so uninstall can put it back.
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(new DefaultUncaughtHandler());
        }
    }

    /**
     * uninstall CrashHandler
     */
    public static synchronized void uninstall() {
        if (installed) {
            installed = false;
            listener = null;
            Thread.setDefaultUncaughtExceptionHandler(defaultHandler);
            new Handler(Looper.getMainLooper()).post(new QuitRunnable());
        }
    }
}

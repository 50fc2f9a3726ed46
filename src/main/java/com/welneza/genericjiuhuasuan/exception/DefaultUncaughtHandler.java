/*
 * Default handler for uncaught exceptions on any thread; it hands the thread and error to
 * CrashCatcher's listener and does nothing when none is set.
 */
package com.welneza.genericjiuhuasuan.exception;

final class DefaultUncaughtHandler implements Thread.UncaughtExceptionHandler {
    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (CrashCatcher.listener != null) {
            CrashCatcher.listener.onCrash(thread, ex);
        }
    }
}

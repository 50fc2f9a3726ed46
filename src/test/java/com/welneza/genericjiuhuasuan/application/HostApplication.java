package com.welneza.genericjiuhuasuan.application;

import com.welneza.genericjiuhuasuan.exception.CrashCatcher;

import java.lang.reflect.Field;

/**
 * MyApplication as Robolectric hosts it. Robolectric runs the main looper on the test thread and
 * returns from a nested Looper.loop() only by blocking, so CrashCatcher's nested loop would never
 * let a test go on: its install is passed over here, and uninstall stays a no-op. All else runs
 * as MyApplication does.
 */
public class HostApplication extends MyApplication {

    @Override
    public void onCreate() {
        setInstalled(true);
        super.onCreate();
        setInstalled(false);
    }

    private static void setInstalled(boolean installed) {
        try {
            Field field = CrashCatcher.class.getDeclaredField("installed");
            field.setAccessible(true);
            field.setBoolean(null, installed);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

package com.welneza.genericjiuhuasuan.application;

import com.welneza.genericjiuhuasuan.exception.CrashCatcher;
import com.welneza.genericjiuhuasuan.util.GoodsNavigator;
import com.welneza.genericjiuhuasuan.util.NetworkUtil;
import com.welneza.genericjiuhuasuan.util.PrefsUtils;

import java.lang.reflect.Field;

/**
 * MyApplication as Robolectric hosts it. Robolectric runs the main looper on the test thread and
 * returns from a nested Looper.loop() only by blocking, so CrashCatcher's nested loop would never
 * let a test go on: its install is passed over here, and uninstall stays a no-op. Robolectric
 * also keeps the app's classes from one test to the next, where a device starts a new process:
 * the statics that hold the earlier application's preferences, footprint database, last tap
 * time, connectivity service and no-network dialog are cleared.
 * All else runs as MyApplication does.
 */
public class HostApplication extends MyApplication {

    /**
     * The earlier application's statics are cleared before super.onCreate(), so this startup
     * builds its own instances rather than reusing ones tied to a finished application.
     */
    @Override
    public void onCreate() {
        GoodsNavigator.dbHelper = null;
        set(PrefsUtils.class, "prefs", null);
        set(NetworkUtil.class, "lastClickTime", 0L);
        set(NetworkUtil.class, "connectivityManager", null);
        set(NetworkUtil.class, "wifiDialog", null);
        set(CrashCatcher.class, "installed", true);
        super.onCreate();
        set(CrashCatcher.class, "installed", false);
    }

    /**
     * Writes a static field by reflection, private ones included. A renamed or missing field stops
     * setup with IllegalStateException.
     */
    private static void set(Class<?> owner, String name, Object value) {
        try {
            Field field = owner.getDeclaredField(name);
            field.setAccessible(true);
            field.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

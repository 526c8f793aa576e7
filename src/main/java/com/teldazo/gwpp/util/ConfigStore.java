/*
 * Wraps a private SharedPreferences file as a singleton. init builds it once from a Context and
 * ignores later calls, and getInstance returns it, or null before init has run.
 */
package com.teldazo.gwpp.util;

import android.content.Context;
import android.content.SharedPreferences;

public class ConfigStore {

    private static ConfigStore instance;
    public static String KEY_SCREEN_HEIGHT = "screen_height";
    public static String KEY_SCREEN_WIDTH = "screen_width";
    public static String KEY_PREVIEW_HEIGHT = "preview_height";
    public static String KEY_PREVIEW_WIDTH = "preview_width";

    private SharedPreferences prefs;

    private ConfigStore(Context context) {
        prefs = context.getSharedPreferences("config.xml", Context.MODE_PRIVATE);
    }

    public synchronized static ConfigStore getInstance() {
        return instance;
    }

    public synchronized static void init(Context context) {
        if (instance == null) {
            instance = new ConfigStore(context);
        }
    }

    /**
     * Returns -1 when the key was never stored.
     */
    public int getInt(String key) {
        return prefs.getInt(key, -1);
    }
}

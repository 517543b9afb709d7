/*
 * A singleton that forwards typed reads and writes to SharedPrefUtil's static methods; the Java
 * type of the default or value picks the overload, so get(key, 0) reads an int and get(key, "")
 * reads a string.
 */
package com.demo.screenrecorder.common;

import com.demo.screenrecorder.util.SharedPrefUtil;

/**
 * UserDataCacheManager's view of SharedPrefUtil's "config" store.
 */
public class SpManager {
    /**
     * Built eagerly when the class loads, so getInstance never returns null.
     */
    private static final SpManager INSTANCE = new SpManager();

    public static SpManager getInstance() {
        return INSTANCE;
    }

    public boolean get(String key, boolean defValue) {
        return SharedPrefUtil.getBoolean(key, defValue);
    }

    public int get(String key, int defValue) {
        return SharedPrefUtil.getInt(key, defValue);
    }

    public String get(String key, String defValue) {
        return SharedPrefUtil.getString(key, defValue);
    }

    public void put(String key, boolean value) {
        SharedPrefUtil.putBoolean(key, value);
    }

    public void put(String key, int value) {
        SharedPrefUtil.putInt(key, value);
    }

    public void put(String key, String value) {
        SharedPrefUtil.putString(key, value);
    }
}

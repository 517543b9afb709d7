/*
 * Static helpers read and write typed values in one private preferences file named "config". The
 * file is opened from the application context on the first call and then reused by every getter
 * and setter. Writes go through apply(), which updates the in-memory values at once and saves to
 * disk asynchronously, so callers get no success result.
 */
package com.demo.screenrecorder.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.demo.screenrecorder.MyApplication;

public class SharedPrefUtil {

    /**
     * Cached preferences handle, null until getSharedPreferences() first runs; all accessors share
     * it.
     */
    private static SharedPreferences mSp;

    public static boolean getBoolean(String key, boolean defValue) {
        return getSharedPreferences().getBoolean(key, defValue);
    }

    public static int getInt(String key, int defValue) {
        return getSharedPreferences().getInt(key, defValue);
    }

    public static long getLong(String key, long defValue) {
        return getSharedPreferences().getLong(key, defValue);
    }

    /**
     * Lazy creation with no synchronization; it needs MyApplication.getContext() to be ready
     * before the first call.
     */
    private static SharedPreferences getSharedPreferences() {
        if (mSp == null) {
            mSp = MyApplication.getContext().getSharedPreferences("config", Context.MODE_PRIVATE);
        }
        return mSp;
    }

    /**
     * Returns null, not an empty string, when the key is absent.
     */
    public static String getString(String key) {
        return getSharedPreferences().getString(key, null);
    }

    public static String getString(String key, String defValue) {
        return getSharedPreferences().getString(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        getSharedPreferences().edit().putBoolean(key, value).apply();
    }

    public static void putInt(String key, int value) {
        getSharedPreferences().edit().putInt(key, value).apply();
    }

    public static void putLong(String key, long value) {
        getSharedPreferences().edit().putLong(key, value).apply();
    }

    public static void putString(String key, String value) {
        getSharedPreferences().edit().putString(key, value).apply();
    }

    /**
     * Removing a key that is not stored makes no change.
     */
    public static void remove(String key) {
        getSharedPreferences().edit().remove(key).apply();
    }
}

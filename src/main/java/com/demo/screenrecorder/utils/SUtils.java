package com.demo.screenrecorder.utils;

import com.demo.screenrecorder.common.UserDataCacheManager;

public class SUtils {
    /**
     * Ads are allowed unless the user data says they are closed.
     */
    public static boolean isCanAd() {
        return !UserDataCacheManager.getInstance().isColseAd();
    }
}

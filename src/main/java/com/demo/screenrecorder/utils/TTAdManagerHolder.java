/*
 * Guards a single TTAdSdk start with sInit, keeps the asynchronous result in isInitSuccess, and
 * passes that result to at most one listener set through setInitCallback.
 */
package com.demo.screenrecorder.utils;

import android.content.Context;
import android.util.Log;

import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdSdk;

/**
 * Starts the CSJ ad SDK once and remembers whether that worked.
 */
public class TTAdManagerHolder {
    private static final String TAG = "TTAdManagerHolder";
    private static final String APP_ID = "YOUR_CSJ_APP_ID";
    private static boolean sInit;
    private static boolean isInitSuccess;
    /**
     * There is one slot, so a second setInitCallback replaces the first. A listener set after the
     * start result has arrived is never called, so callers should also check isIsInitSuccess.
     */
    private static TTAdSdk.Callback initCallback;

    public static TTAdManager get() {
        return TTAdSdk.getAdManager();
    }

    public static void init(Context context) {
        if (sInit) {
            return;
        }
        // Set before starting, so a repeat call returns at once even while the first start is
        // pending; init does not retry a failed start.
        sInit = true;
        TTAdSdk.init(context, APP_ID);
        TTAdSdk.start(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i(TAG, "start success");
                isInitSuccess = true;
                if (initCallback != null) {
                    initCallback.success();
                }
            }

            @Override
            public void fail(int code, String msg) {
                Log.i(TAG, "start fail " + code + " " + msg);
                isInitSuccess = false;
                if (initCallback != null) {
                    initCallback.fail(code, msg);
                }
            }
        });
    }

    public static boolean isIsInitSuccess() {
        return isInitSuccess;
    }

    public static void setInitCallback(TTAdSdk.Callback callback) {
        initCallback = callback;
    }
}

/*
 * Stand-in for the CSJ (Pangle) ad SDK, which is not served: only the members this app calls,
 * showing a plain placeholder ad (see README).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.text.TextUtils;

public final class TTAdSdk {
    public static final int ERROR_NOT_INITIALISED = 4000;
    private static final TTAdManager AD_MANAGER = new TTAdManager();
    private static String appId;

    public interface Callback {
        void success();

        void fail(int code, String msg);
    }

    private TTAdSdk() {
    }

    public static void init(Context context, String id) {
        appId = id;
    }

    /**
     * Starts the SDK: it fails until init has been given an app id.
     */
    public static void start(Callback callback) {
        if (TextUtils.isEmpty(appId)) {
            callback.fail(ERROR_NOT_INITIALISED, "init with an app id first");
        } else {
            callback.success();
        }
    }

    public static TTAdManager getAdManager() {
        return AD_MANAGER;
    }
}

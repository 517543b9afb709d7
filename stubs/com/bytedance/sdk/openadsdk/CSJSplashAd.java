/*
 * Stand-in for the CSJ (Pangle) ad SDK, which is not served: only the members this app calls,
 * showing a plain placeholder ad (see README).
 */
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import adstandin.PlaceholderAd;

public class CSJSplashAd {
    /** closeType given when the user taps skip. */
    public static final int CLOSE_TYPE_SKIP = 1;
    private final View view;
    private SplashAdListener listener;
    private boolean shown;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    CSJSplashAd(Context context) {
        view = PlaceholderAd.create(context, "Skip", () -> {
            if (listener != null) {
                listener.onSplashAdClose(this, CLOSE_TYPE_SKIP);
            }
        });
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSplashAdClick(this);
            }
        });
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /**
     * Puts the ad into container; the show is reported once it is there and a listener is set.
     */
    public void showSplashView(ViewGroup container) {
        container.removeAllViews();
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        PlaceholderAd.post(() -> {
            if (!shown && listener != null && view.getParent() != null) {
                shown = true;
                listener.onSplashAdShow(this);
            }
        });
    }
}

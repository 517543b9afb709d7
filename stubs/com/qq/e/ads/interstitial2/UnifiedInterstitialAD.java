/*
 * Stand-in for the GDT (Tencent) ad SDK, which is not served: only the members this app calls,
 * showing a plain placeholder ad (see README).
 */
package com.qq.e.ads.interstitial2;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

import adstandin.PlaceholderAd;

public class UnifiedInterstitialAD {
    private final Activity activity;
    private final String posId;
    private final UnifiedInterstitialADListener listener;
    private View adView;
    private boolean destroyed;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.activity = activity;
        this.posId = posId;
        this.listener = listener;
    }

    /**
     * Receives and renders the ad; an unknown position id gets onNoAD.
     */
    public void loadAD() {
        PlaceholderAd.post(() -> {
            if (destroyed) {
                return;
            }
            if (TextUtils.isEmpty(posId)) {
                listener.onNoAD(AdError.unknownPosition());
                return;
            }
            adView = PlaceholderAd.create(activity, "Close", () -> {
                close();
                listener.onADClosed();
            });
            adView.setOnClickListener(v -> listener.onADClicked());
            listener.onADReceive();
            listener.onVideoCached();
            listener.onRenderSuccess();
        });
    }

    /**
     * Shows the rendered ad over the activity's content.
     */
    public void show() {
        if (adView == null || adView.getParent() != null) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        content.addView(adView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        listener.onADOpened();
        listener.onADExposure();
    }

    public void close() {
        if (adView != null && adView.getParent() != null) {
            ((ViewGroup) adView.getParent()).removeView(adView);
        }
    }

    public void destroy() {
        close();
        destroyed = true;
        adView = null;
    }
}

/*
 * Stand-in for the CSJ (Pangle) ad SDK, which is not served: only the members this app calls,
 * showing a plain placeholder ad (see README).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;

import adstandin.PlaceholderAd;

public class TTFullScreenVideoAd {
    private final MediationAdEcpmInfo ecpmInfo;
    private final MediationBaseManager mediationManager = new MediationBaseManager();
    private FullScreenVideoAdInteractionListener listener;

    public interface FullScreenVideoAdInteractionListener {
        void onAdShow();

        void onAdVideoBarClick();

        void onAdClose();

        void onVideoComplete();

        void onSkippedVideo();
    }

    TTFullScreenVideoAd(MediationAdEcpmInfo ecpmInfo) {
        this.ecpmInfo = ecpmInfo;
    }

    public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener listener) {
        this.listener = listener;
    }

    public MediationBaseManager getMediationManager() {
        return mediationManager;
    }

    /**
     * Covers the activity's content with the ad; its close control skips and closes it.
     */
    public void showFullScreenVideoAd(Activity activity) {
        // This stub lays the ad over the activity's content view, whereas the CSJ SDK plays the
        // video in an activity of its own; onVideoComplete is never called here.
        ViewGroup content = activity.findViewById(android.R.id.content);
        View[] ad = new View[1];
        ad[0] = PlaceholderAd.create(activity, "Close", () -> {
            content.removeView(ad[0]);
            if (listener != null) {
                listener.onSkippedVideo();
                listener.onAdClose();
            }
        });
        ad[0].setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdVideoBarClick();
            }
        });
        content.addView(ad[0], ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mediationManager.setShowEcpm(ecpmInfo);
        if (listener != null) {
            listener.onAdShow();
        }
    }
}

/*
 * Stand-in for the CSJ (Pangle) ad SDK, which is not served: only the members this app calls,
 * showing a plain placeholder ad (see README).
 */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import adstandin.PlaceholderAd;

public class TTFeedAd {
    /** The reason reported when the user closes the ad. */
    public static final String DISLIKE_REASON = "Not interested";
    private final Context context;
    private final float width;
    private final float height;
    private View adView;
    private ExpressRenderListener renderListener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    public interface ExpressRenderListener {
        void onRenderSuccess(View view, float width, float height, boolean isExpress);
    }

    TTFeedAd(Context context, float width, float height) {
        this.context = context;
        this.width = width;
        this.height = height;
    }

    public void setExpressRenderListener(ExpressRenderListener listener) {
        renderListener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    /**
     * Builds the ad view and reports it rendered. Its close control chooses a dislike reason.
     */
    public void render() {
        adView = PlaceholderAd.create(context, "Close", () -> {
            if (dislikeCallback != null) {
                dislikeCallback.onShow();
                dislikeCallback.onSelected(0, DISLIKE_REASON, false);
            }
        });
        if (renderListener != null) {
            renderListener.onRenderSuccess(adView, width, height, true);
        }
    }

    public View getAdView() {
        return adView;
    }
}

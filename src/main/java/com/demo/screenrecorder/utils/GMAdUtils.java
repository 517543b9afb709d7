/*
 * Loads and shows feed and full-screen video ads through TTAdNative, falling back to a native
 * express ad or a unified interstitial from the second SDK when a load fails. All state lives in
 * static fields: the current interstitial, the native express ad and its view, and the container
 * that view goes into. Only one of each exists at a time, and each new request replaces the
 * previous one. A feed load error triggers refreshAd into the same layout, and a full-screen video
 * error falls back to showTxInterstitial. Shown video ads log their eCPM, which can call
 * AdCommonBizUtils.upreg1.
 */
package com.demo.screenrecorder.utils;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationAdEcpmInfo;
import com.bytedance.sdk.openadsdk.mediation.manager.MediationBaseManager;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class GMAdUtils {
    private static String TAG = "GMAdUtils";
    /**
     * The single current interstitial. getIAD destroys it before creating a replacement, and the
     * listener below shows it once it renders.
     */
    static UnifiedInterstitialAD interstitialAd = null;
    static NativeExpressAD nativeExpressAd = null;
    static NativeExpressADView nativeExpressAdView = null;
    /**
     * Set by refreshAd before loading so the native express listener knows where to attach the
     * view. Because it is shared, a later refreshAd redirects any pending load into the newer
     * container.
     */
    static FrameLayout adContainer;
    private static TTAdNative mTTAdNative;
    private static TTFullScreenVideoAd mttFullVideoAd;
    private static ArrayList<Disposable> mSubscriptions = new ArrayList<>();
    static String txAdPosId = "YOUR_TX_INTERSTITIAL_POS_ID";
    /**
     * Only onNoAD and onRenderSuccess act. Showing on render success means that calling loadAD
     * alone is enough to display the ad.
     */
    static UnifiedInterstitialADListener interstitialAdListener = new UnifiedInterstitialADListener() {
        @Override
        public void onADClicked() {
        }

        @Override
        public void onADClosed() {
        }

        @Override
        public void onADExposure() {
        }

        @Override
        public void onADLeftApplication() {
        }

        @Override
        public void onADOpened() {
        }

        @Override
        public void onADReceive() {
        }

        @Override
        public void onNoAD(AdError adError) {
            Log.d(GMAdUtils.TAG, "onNoAD");
        }

        @Override
        public void onRenderFail() {
        }

        @Override
        public void onRenderSuccess() {
            // Reads the static field, so it shows whichever interstitial is current when the
            // callback fires.
            GMAdUtils.interstitialAd.show();
        }

        @Override
        public void onVideoCached() {
        }
    };
    static NativeExpressAD.NativeExpressADListener nativeExpressAdListener = new NativeExpressAD.NativeExpressADListener() {
        @Override
        public void onADClicked(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onADClosed(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onADExposure(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onNoAD(AdError adError) {
        }

        @Override
        public void onRenderFail(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        }

        @Override
        public void onADLoaded(List<NativeExpressADView> list) {
            Log.i(GMAdUtils.TAG, "onADLoaded: " + list.size());
            // Destroys the previously displayed view before replacing it, so only one native
            // express view stays alive.
            if (GMAdUtils.nativeExpressAdView != null) {
                GMAdUtils.nativeExpressAdView.destroy();
            }
            GMAdUtils.nativeExpressAdView = list.get(0);
            // The view is added to the container right after render is requested, without waiting
            // for onRenderSuccess, which does nothing.
            GMAdUtils.nativeExpressAdView.render();
            if (GMAdUtils.adContainer.getChildCount() > 0) {
                GMAdUtils.adContainer.removeAllViews();
            }
            GMAdUtils.adContainer.addView(GMAdUtils.nativeExpressAdView);
        }
    };
    static String nativeAdPosId = "YOUR_TX_NATIVE_POS_ID";

    /**
     * Adds the feed ad's view only once express rendering succeeds. The reported width and height
     * are only logged.
     */
    private static void bindAdListener(TTFeedAd feedAd, final FrameLayout frameLayout) {
        feedAd.setExpressRenderListener((view, width, height, isExpress) -> {
            Log.d(TAG, "onRenderSuccess " + width + "*" + height + "  -" + isExpress);
            frameLayout.addView(feedAd.getAdView());
        });
    }

    /**
     * Casts the context to Activity, so callers must pass one; iniAdFeed does. Choosing a dislike
     * reason clears the whole layout, not just the ad view.
     */
    private static void bindDislike(Context context, TTFeedAd feedAd, final FrameLayout frameLayout) {
        feedAd.setDislikeCallback((Activity) context, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onCancel() {
                Log.d(GMAdUtils.TAG, "setDislikeCallback onCancel ");
            }

            @Override
            public void onSelected(int position, String value, boolean enforce) {
                Log.d(GMAdUtils.TAG, "setDislikeCallback onSelected ");
                frameLayout.removeAllViews();
            }

            @Override
            public void onShow() {
                Log.d(GMAdUtils.TAG, "setDislikeCallback onShow ");
            }
        });
    }

    /**
     * Any existing interstitial is closed and destroyed first, so each call builds a fresh ad for
     * posId.
     */
    private static UnifiedInterstitialAD getIAD(Activity activity, String posId) {
        if (interstitialAd != null) {
            interstitialAd.close();
            interstitialAd.destroy();
            interstitialAd = null;
        }
        if (interstitialAd == null) {
            interstitialAd = new UnifiedInterstitialAD(activity, posId, interstitialAdListener);
        }
        return interstitialAd;
    }

    public static void iniAdFeed(final Activity activity, final FrameLayout frameLayout, String codeId) {
        // Returns before touching the layout when ads are disallowed, so an existing ad stays in
        // place.
        if (!SUtils.isCanAd()) {
            return;
        }
        // Clears the layout before loading so successive feed ads do not stack.
        frameLayout.removeAllViews();
        mTTAdNative = TTAdSdk.getAdManager().createAdNative(activity);
        // Screen width converted to dp, minus 10. For example, 1080px at density 2.75 gives 393 -
        // 10 = 383dp. A height of 0 is passed to the slot below.
        final int adWidthDp = DisplayUtil.px2dip(activity, DisplayUtil.getScreenWidth(activity)) - 10;
        AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setExpressViewAcceptedSize(adWidthDp, 0.0f).setAdCount(1).setOrientation(2).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setBidNotify(true).setSplashShakeButton(true).setSplashPreLoad(true).setAllowShowCloseBtn(true).build()).build();
        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.d(GMAdUtils.TAG, "onError " + message);
                // The fallback reuses the same width and layout for a native express ad.
                GMAdUtils.refreshAd(activity, adWidthDp, frameLayout);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                Log.d(GMAdUtils.TAG, "onFeedAdLoad " + list.size());
                // Only the first ad is used, matching the ad count of 1 requested in the slot.
                TTFeedAd feedAd = list.get(0);
                GMAdUtils.bindAdListener(feedAd, frameLayout);
                GMAdUtils.bindDislike(activity, feedAd, frameLayout);
                // Rendering fires the express render listener bound above, which is what adds the
                // view to the layout.
                feedAd.render();
            }
        });
    }

    /**
     * Logs every field, then takes the integer part of the eCPM. For "12345.67" the split on a
     * literal dot gives "12345" and "67", and 12345 / 100 = 123 > 100 calls upreg1. Because of
     * integer division, 10100 is the lowest integer part that triggers it, since 10099 / 100 =
     * 100. An eCPM without a dot, such as "20000", skips the check entirely.
     */
    public static void logEcpmInfo(MediationAdEcpmInfo mediationAdEcpmInfo) {
        Log.d(TAG, "EcpmInfo: \nSdkName: " + mediationAdEcpmInfo.getSdkName() + ",\nCustomSdkName: " + mediationAdEcpmInfo.getCustomSdkName() + ",\nSlotId: " + mediationAdEcpmInfo.getSlotId() + ",\nEcpm: " + mediationAdEcpmInfo.getEcpm() + ",\nReqBiddingType: " + mediationAdEcpmInfo.getReqBiddingType() + ",\nErrorMsg: " + mediationAdEcpmInfo.getErrorMsg() + ",\nRequestId: " + mediationAdEcpmInfo.getRequestId() + ",\nRitType: " + mediationAdEcpmInfo.getRitType() + ",\nAbTestId: " + mediationAdEcpmInfo.getAbTestId() + ",\nScenarioId: " + mediationAdEcpmInfo.getScenarioId() + ",\nSegmentId: " + mediationAdEcpmInfo.getSegmentId() + ",\nChannel: " + mediationAdEcpmInfo.getChannel() + ",\nSubChannel: " + mediationAdEcpmInfo.getSubChannel() + ",\ncustomData: " + mediationAdEcpmInfo.getCustomData());
        String ecpm = mediationAdEcpmInfo.getEcpm();
        if (ecpm.contains(".")) {
            String[] split = ecpm.split("\\.");
            Log.d(TAG, "EcpmInfo: \nEcpm: " + split.toString() + ",\n");
            if (split.length > 1) {
                int ecpmInteger = Integer.parseInt(split[0]);
                Log.d(TAG, "EcpmInfo result: \nEcpm: result" + ecpmInteger + ",\n");
                if (ecpmInteger / 100 > 100) {
                    AdCommonBizUtils.upreg1();
                }
            }
        }
    }

    /**
     * Logs only when both the mediation manager and its shown-ad eCPM are present.
     */
    public static void printShowInfo(TTFullScreenVideoAd fullScreenVideoAd) {
        MediationBaseManager mediationManager = fullScreenVideoAd.getMediationManager();
        if (mediationManager != null) {
            MediationAdEcpmInfo showEcpm = mediationManager.getShowEcpm();
            if (showEcpm != null) {
                logEcpmInfo(showEcpm);
            }
        }
    }

    /**
     * Stores the container first so that onADLoaded can attach the view, then requests one ad at
     * adWidthDp.
     */
    private static void refreshAd(Activity activity, int adWidthDp, FrameLayout frameLayout) {
        adContainer = frameLayout;
        nativeExpressAd = new NativeExpressAD(activity, new ADSize(adWidthDp, -2), nativeAdPosId, nativeExpressAdListener);
        nativeExpressAd.setVideoOption(new VideoOption.Builder().setAutoPlayPolicy(1).setAutoPlayMuted(true).build());
        nativeExpressAd.loadAD(1);
    }

    /**
     * Ignores the Long argument and forwards directly to showTxInterstitial. Unlike the other
     * entry points, it does not check SUtils.isCanAd.
     */
    public static void requestInterstitialAdcsj(Activity activity, Long l, String posId) {
        showTxInterstitial(activity, posId);
    }

    public static void showfullVedioGM1(final Activity activity, final String codeId) {
        if (SUtils.isCanAd()) {
            Log.d(TAG, "Callback --> showfullVedioGM id   " + codeId);
            // Creates the loader from TTAdManagerHolder rather than TTAdSdk, which iniAdFeed uses.
            mTTAdNative = TTAdManagerHolder.get().createAdNative(activity);
            AdSlot adSlot = new AdSlot.Builder().setCodeId(codeId).setOrientation(1).setMediationAdSlot(new MediationAdSlot.Builder().setMuted(true).setBidNotify(true).setSplashShakeButton(true).setSplashPreLoad(true).setAllowShowCloseBtn(true).build()).build();
            Log.d(TAG, "Callback --> showfullVedioGM id   " + codeId);
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    Log.d(GMAdUtils.TAG, "Callback --> onError: " + code + ", " + message);
                    // The fallback always uses the fixed txAdPosId, regardless of codeId.
                    GMAdUtils.showTxInterstitial(activity, GMAdUtils.txAdPosId);
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd fullScreenVideoAd) {
                    Log.d(GMAdUtils.TAG, "Callback --> onFullScreenVideoAdLoad");
                    // Stored statically so that onAdShow can read its mediation info. A later load
                    // replaces it.
                    GMAdUtils.mttFullVideoAd = fullScreenVideoAd;
                    GMAdUtils.mttFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdClose() {
                            Log.d(GMAdUtils.TAG, "Callback --> FullVideoAd close");
                        }

                        @Override
                        public void onAdShow() {
                            Log.d(GMAdUtils.TAG, "Callback --> FullVideoAd show");
                            GMAdUtils.printShowInfo(GMAdUtils.mttFullVideoAd);
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            Log.d(GMAdUtils.TAG, "Callback --> FullVideoAd bar click");
                        }

                        @Override
                        public void onSkippedVideo() {
                            Log.d(GMAdUtils.TAG, "Callback --> FullVideoAd skipped");
                        }

                        @Override
                        public void onVideoComplete() {
                            Log.d(GMAdUtils.TAG, "Callback --> FullVideoAd complete");
                        }
                    });
                    // Shown as soon as it loads. The cached callbacks below only log.
                    GMAdUtils.mttFullVideoAd.showFullScreenVideoAd(activity);
                }

                @Override
                public void onFullScreenVideoCached() {
                    Log.d(GMAdUtils.TAG, "Callback --> onFullScreenVideoCached  " + codeId);
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd fullScreenVideoAd) {
                    Log.d(GMAdUtils.TAG, "Callback --> onFullScreenVideoCached");
                }
            });
        }
    }

    /**
     * Only starts loading. The ad is displayed by interstitialAdListener.onRenderSuccess.
     */
    private static void showTxInterstitial(Activity activity, String posId) {
        interstitialAd = getIAD(activity, posId);
        interstitialAd.loadAD();
    }
}

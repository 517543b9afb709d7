/*
 * Stand-in for the CSJ (Pangle) ad SDK, which is not served: only the members this app calls,
 * showing a plain placeholder ad (see README).
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * The fallback network's splash slot: network name, app id, code id and app key.
 */
public abstract class MediationSplashRequestInfo {
    public MediationSplashRequestInfo(String adnName, String appId, String codeId, String appKey) {
    }
}

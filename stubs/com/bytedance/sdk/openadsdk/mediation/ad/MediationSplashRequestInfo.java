/*
 * Stand-in for the CSJ (Pangle) ad SDK, which is not served: only the members this app calls,
 * showing a plain placeholder ad (see README).
 */
package com.bytedance.sdk.openadsdk.mediation.ad;

/**
 * The fallback network's splash slot: network name, app id, code id and app key.
 */
public abstract class MediationSplashRequestInfo {
    private final String adnName;
    private final String appId;
    private final String codeId;
    private final String appKey;

    public MediationSplashRequestInfo(String adnName, String appId, String codeId, String appKey) {
        this.adnName = adnName;
        this.appId = appId;
        this.codeId = codeId;
        this.appKey = appKey;
    }
}

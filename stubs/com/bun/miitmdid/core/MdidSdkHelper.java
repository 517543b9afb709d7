/*
 * Stand-in for the MSA device-identifier (OAID) SDK, which is not served. The real SDK works only
 * with a certificate issued to the app; none ships, so this stand-in refuses (see README).
 */
package com.bun.miitmdid.core;

import android.content.Context;

import com.bun.miitmdid.interfaces.IIdentifierListener;

public class MdidSdkHelper {
    public static final int SDK_VERSION_CODE = 20230516;
    /** InitSdk's answer while no certificate passed InitCert. */
    public static final int INIT_ERROR_CERT_ERROR = 1008616;

    /**
     * No certificate is issued to this app, so none passes.
     */
    public static boolean InitCert(Context context, String pem) {
        return false;
    }

    /**
     * InitSdk answers at once, so there is nothing to time out.
     */
    public static void setGlobalTimeout(long timeout) {
    }

    public static int InitSdk(Context context, boolean logOn, boolean requestOaid, boolean requestVaid,
                              boolean requestAaid, IIdentifierListener listener) {
        return INIT_ERROR_CERT_ERROR;
    }
}

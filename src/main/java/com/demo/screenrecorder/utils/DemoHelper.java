/*
 * Obtains device advertising identifiers through MdidSdkHelper and stores the resulting OAID in
 * UserDataCacheManager. The constructor loads the native library and records whether the CPU
 * architecture is supported. getDeviceIds then initialises the certificate once per instance from
 * a PEM asset, sets a timeout and starts the SDK with this object as the listener. Results reach
 * onSupport either through the SDK callback or directly on failure codes. The static start and end
 * fields hold System.nanoTime readings shared by every instance, and getTimeConsume reports their
 * difference.
 */
package com.demo.screenrecorder.utils;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.bun.miitmdid.pojo.IdSupplierImpl;
import com.demo.screenrecorder.common.UserDataCacheManager;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public class DemoHelper implements IIdentifierListener {
    public static final String ASSET_FILE_NAME_CERT = "com.xinyao.screenrecorder.cert.pem";
    public static final int HELPER_VERSION_CODE = 20230516;
    public static final String TAG = "DemoHelper";
    /**
     * Holds a System.nanoTime reading, so differences with startTimeMillis are in nanoseconds. It
     * is static, so all instances share it and overwrite it.
     */
    public static long endTimeMillis;
    public static long startTimeMillis;
    /**
     * Written only by loadLibrary. While false, onSupport skips the supplier and reports null ids
     * and false flags.
     */
    private boolean isArchSupport = false;
    /**
     * Per instance, so a new DemoHelper repeats certificate setup. A failed attempt leaves it
     * false, and the next getDeviceIds call retries.
     */
    private boolean isCertInit = false;
    /**
     * Passed as the logging flag to InitSdk.
     */
    public boolean isSDKLogOn = true;

    public interface AppIdsUpdater {
        void onIdsValid(String ids);
    }

    public DemoHelper() {
        loadLibrary("msaoaidsec");
        // The flag is set by loadLibrary just above, so the version check only runs when the
        // native library loaded.
        if (this.isArchSupport && MdidSdkHelper.SDK_VERSION_CODE != HELPER_VERSION_CODE) {
            Log.w(TAG, "SDK version not match.");
        }
    }

    /**
     * Appends '\n' after every line, including the last, so an asset with lines "A" and "B" yields
     * "A\nB\n". Any IOException, such as a missing asset, returns an empty string.
     * try-with-resources closes the reader on both paths.
     */
    public static String loadPemFromAssetFile(Context context, String assetFileName) {
        try (BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(context.getAssets().open(assetFileName)))) {
            StringBuilder sb = new StringBuilder();
            while (true) {
                String readLine = bufferedReader.readLine();
                if (readLine == null) {
                    return sb.toString();
                }
                sb.append(readLine).append('\n');
            }
        } catch (IOException e) {
            Log.e(TAG, "loadPemFromAssetFile failed");
            return "";
        }
    }

    /**
     * Requests only the OAID. The end time is stamped after InitSdk returns, which replaces any
     * value that a synchronous onSupport set during the call.
     */
    public void getDeviceIds(Context context) {
        getDeviceIds(context, true, false, false);
        endTimeMillis = System.nanoTime();
    }

    public void getDeviceIds(Context context, boolean requestOaid, boolean requestVaid, boolean requestAaid) {
        String message;
        if (!this.isCertInit) {
            // Errors are printed and swallowed here and around the later SDK calls, so one failing
            // native call does not stop the rest of the sequence.
            try {
                // The start time is recorded only when certificate setup is attempted. Once setup
                // succeeds, later calls on the same instance keep measuring from the first call.
                startTimeMillis = System.nanoTime();
                this.isCertInit = MdidSdkHelper.InitCert(context, loadPemFromAssetFile(context, ASSET_FILE_NAME_CERT));
            } catch (Error e) {
                e.printStackTrace();
            }
            if (!this.isCertInit) {
                Log.w(TAG, "getDeviceIds: cert init failed");
            }
        }
        try {
            MdidSdkHelper.setGlobalTimeout(5000L);
        } catch (Error e) {
            e.printStackTrace();
        }
        // Stays 0 if InitSdk throws. That value falls into the unknown-code branch, which returns
        // without calling onSupport.
        int code = 0;
        try {
            code = MdidSdkHelper.InitSdk(context, this.isSDKLogOn, requestOaid, requestVaid, requestAaid, this);
        } catch (Error e) {
            e.printStackTrace();
        } finally {
            // Logged in finally, using whatever endTimeMillis holds at this moment. That may be a
            // previous call's value or 0 if nothing has set it yet.
            Log.d(TAG, "Time Consume:" + (endTimeMillis - startTimeMillis));
        }
        // Handed to onSupport only on the five failure codes. Failures therefore still pass
        // through the logging and OAID caching in onSupport.
        IdSupplierImpl idSupplierImpl = new IdSupplierImpl();
        if (code == 1008616) {
            message = "cert not init or check not pass";
        } else if (code == 1008612) {
            message = "device not supported";
        } else if (code == 1008613) {
            message = "failed to load config file";
        } else if (code == 1008611) {
            message = "manufacturer not supported";
        } else if (code == 1008615) {
            message = "sdk call error";
        } else if (code == 1008614) {
            // The async and sync-ok codes return without calling onSupport here. Their ids come
            // through the listener passed to InitSdk.
            Log.i(TAG, "result delay (async)");
            return;
        } else if (code == 1008610) {
            Log.i(TAG, "result ok (sync)");
            return;
        } else {
            Log.w(TAG, "getDeviceIds: unknown code: " + code);
            return;
        }
        Log.w(TAG, message);
        onSupport(idSupplierImpl);
    }

    public long getTimeConsume() {
        return endTimeMillis - startTimeMillis;
    }

    public boolean isArchSupport() {
        return this.isArchSupport;
    }

    /**
     * Reads ro.product.cpu.abi through reflection on SystemProperties. Any ABI containing "x86",
     * for example "x86_64", skips loading and clears the flag. If the lookup or the load throws,
     * the flag keeps its prior value, which is false when called from the constructor. The return
     * value therefore reads "Arch: x86\n" whenever the flag is false, including a failed load on a
     * non-x86 device.
     */
    public String loadLibrary(String libraryName) {
        try {
            Class<?> cls = Class.forName("android.os.SystemProperties");
            if (((String) cls.getMethod("get", String.class, String.class).invoke(cls, "ro.product.cpu.abi", "")).contains("x86")) {
                this.isArchSupport = false;
            } else {
                System.loadLibrary(libraryName);
                this.isArchSupport = true;
            }
        } catch (Throwable ignored) {
            // ABI lookup or library load failed; keep the current arch flag
        }
        return !this.isArchSupport ? "Arch: x86\n" : "Arch: Not x86";
    }

    @Override
    public void onSupport(IdSupplier idSupplier) {
        if (idSupplier == null) {
            Log.w(TAG, "onSupport: supplier is null");
            return;
        }
        boolean supported = false;
        String oaid = null;
        boolean limited;
        String vaid;
        String aaid;
        // Ids are read only when the native library loaded. Otherwise setOaid below receives null.
        if (this.isArchSupport) {
            supported = idSupplier.isSupported();
            limited = idSupplier.isLimited();
            oaid = idSupplier.getOAID();
            vaid = idSupplier.getVAID();
            aaid = idSupplier.getAAID();
        } else {
            limited = false;
            aaid = null;
            vaid = null;
        }
        Log.d(TAG, "onSupport: ids: \n" + "support: " + (supported ? "true" : "false") + "\nlimit: " + (limited ? "true" : "false") + "\nIs arch Support: " + (this.isArchSupport ? "true" : "false") + "\nOAID: " + oaid + "\nVAID: " + vaid + "\nAAID: " + aaid + "\n");
        // Overwrites the cached OAID on every call, including with null.
        UserDataCacheManager.getInstance().setOaid(oaid);
        endTimeMillis = System.nanoTime();
    }
}

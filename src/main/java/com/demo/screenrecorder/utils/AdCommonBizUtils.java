/*
 * Sends conversion events (activation, next-day retention, registration) with a device identifier
 * through ESRetrofitWrapper, and also offers MD5, hex and AES helpers. upAct, upActNext and upreg1
 * are the entry points: each first checks SUtils.isCanAd() and then calls the upload methods,
 * where the Oppo and uploadiaoMiRegister ones have empty bodies. Each upload takes a phone-state
 * device id on API 28 and below, or the cached OAID above that. It returns if neither is present,
 * and otherwise sets a UserDataCacheManager flag before sending, so the event is built at most
 * once. Subscriptions are collected in the static disposables list.
 */
package com.demo.screenrecorder.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.demo.screenrecorder.MyApplication;
import com.demo.screenrecorder.common.UserDataCacheManager;
import com.demo.screenrecorder.utils.entity.XiaoRespData;
import com.demo.screenrecorder.utils.net.ESRetrofitWrapper;
import com.demo.screenrecorder.utils.net.req.VivoActiveDataDetail;
import com.demo.screenrecorder.utils.net.req.VivoActiveDataRequest;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.SecretKeySpec;

public class AdCommonBizUtils {
    /**
     * Receives the Disposable of every upload started from the entry points; within this class
     * entries are only added, never removed.
     */
    protected static ArrayList<Disposable> disposables = new ArrayList<>();


    /**
     * Each byte is masked to 0..255 and padded to two hex digits, so 0x0A gives "0a" and -1 gives
     * "ff", and the output is always twice the input length.
     */
    private static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < src.length; i++) {
            int v = src[i] & 0xFF;
            String hv = Integer.toHexString(v);
            if (hv.length() < 2) {
                stringBuilder.append(0);
            }
            stringBuilder.append(hv);
        }
        return stringBuilder.toString();
    }

    /**
     * The key is Base64 text decoded into raw AES key bytes; 16, 24 or 32 bytes are accepted and
     * other lengths make init throw InvalidKeyException. PKCS5 padding rounds the data up to whole
     * 16-byte blocks, so 20 input bytes become 32 cipher bytes and 44 Base64 characters.
     * Base64.DEFAULT breaks lines every 76 characters, and the \r and \n are stripped to return a
     * single line.
     */
    public static String encode(byte[] data, String key) throws InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] dataKey = Base64.decode(key.getBytes(), Base64.DEFAULT);
        SecretKeySpec skeySpec = new SecretKeySpec(dataKey, "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
        return Base64.encodeToString(cipher.doFinal(data), Base64.DEFAULT).replaceAll("\r", "").replaceAll("\n", "");
    }

    /**
     * True only when a first-install day has been stored and it differs from today's local
     * "yyyy-MM-dd" text. An empty value gives false, so nothing is sent before uploadVivoActive
     * has stored a day.
     */
    public static boolean isCanUploadNextDay() {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date();
        if (TextUtils.isEmpty(UserDataCacheManager.getInstance().getFirstInstallDay())) {
            return false;
        } else {
            return !UserDataCacheManager.getInstance().getFirstInstallDay().equals(df.format(currentTime));
        }
    }

    /**
     * If MD5 is unavailable it falls back to the decimal String.hashCode text, so the result is
     * not always 32 hex characters; getBytes uses the platform default charset.
     */
    public static String md5(String string) {
        String result;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(string.getBytes());
            result = bytesToHexString(digest.digest());
        } catch (NoSuchAlgorithmException e) {
            result = String.valueOf(string.hashCode());
        }
        return result;
    }


    /**
     * Both activation uploads run one after the other and share the static list; each one applies
     * its own guards.
     */
    public static void upAct(Activity activity){
        if (!SUtils.isCanAd()){
            return;
        }
        uploadVivoActive(activity, disposables);
        uploadOppoActive(activity, disposables);
    }
    /**
     * Each next-day upload checks its own conditions, so calling this on the install day does
     * nothing.
     */
    public static void upActNext(Activity activity){
        if (!SUtils.isCanAd()){
            return;
        }
        uploadVivoActiveNextDay(activity, disposables);
        uploadOppoActiveNextDay(activity, disposables);
    }
    public static void uploadOppoActive(Context context, ArrayList<Disposable> disposables){
    }

    public static void uploadOppoActiveNextDay(Context context, ArrayList<Disposable> disposables){

    }

    public static void uploadOppoRegister(Context context, ArrayList<Disposable> disposables){
    }



    /**
     * Builds one ACTIVATION record and stores today as the first-install day, which
     * uploadVivoActiveNextDay later needs.
     */
    public static void uploadVivoActive(Context context, ArrayList<Disposable> disposables){
        Log.i("AdCommonBizUtils", "uploadVivoActive");
        String deviceId = "";
        String oaid = "";
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The device id is read only on API 28 and below, and only when READ_PHONE_STATE is
        // granted; any exception from getDeviceId leaves it empty. Newer versions use only the
        // cached OAID.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    deviceId = telManager.getDeviceId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            if (!TextUtils.isEmpty(UserDataCacheManager.getInstance().getOaid())){
                oaid = UserDataCacheManager.getInstance().getOaid();
            }
        }
        // Without any identifier it returns before the once-only flag is set, so a later call can
        // still send.
        if (TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(oaid)){
            return;
        }

        // The flag is set before the request goes out, so a request that fails is not repeated by
        // a later call.
        if (UserDataCacheManager.getInstance().isUploadOppo()){
            return;
        }
        UserDataCacheManager.getInstance().setUploadOppo();

        VivoActiveDataRequest vivoActiveDataRequest = new VivoActiveDataRequest();
        vivoActiveDataRequest.srcType = "APP";
        vivoActiveDataRequest.pkgName = "com.example.screenrecorder";
        vivoActiveDataRequest.srcId = "YOUR_VIVO_SRC_ID";

        List<VivoActiveDataDetail> dataList = new ArrayList<>();
        VivoActiveDataDetail vivoActiveDataDetail = new VivoActiveDataDetail();

        // Only one identifier can be non-empty here because they come from exclusive version
        // branches; cvCustom is filled only in the device-id case.
        if (!TextUtils.isEmpty(deviceId)){
            vivoActiveDataDetail.userIdType = "OTHER";
            vivoActiveDataDetail.userId = deviceId;
            vivoActiveDataDetail.cvCustom = "ACTIVATION";
        }else if (!TextUtils.isEmpty(oaid)){
            vivoActiveDataDetail.userIdType = "OAID";
            vivoActiveDataDetail.userId = oaid;
        }
        vivoActiveDataDetail.cvType = "ACTIVATION";
        vivoActiveDataDetail.cvTime = System.currentTimeMillis();

        dataList.add(vivoActiveDataDetail);
        vivoActiveDataRequest.dataList = dataList;
        // Stored only when an activation request is actually built; isCanUploadNextDay compares
        // against this value.
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date();
        UserDataCacheManager.getInstance().setFirstInstallDay(df.format(currentTime));
        Log.i("AdCommonBizUtils", "userIdType  " + vivoActiveDataDetail.userIdType);
        Log.i("AdCommonBizUtils", "userId  " + vivoActiveDataDetail.userId);
        // The outcome is only logged; the Disposable goes into the list the caller passed.
        disposables.add(ESRetrofitWrapper.getInstance().uploadVivoActiveData(vivoActiveDataRequest)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) {
                        Log.i("AdCommonBizUtils", "accept 0" );
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        Log.i("AdCommonBizUtils", "accept Throwable "+throwable.toString() );
                    }
                }));
    }

    /**
     * Same identifier and flag steps as uploadVivoActive, but for a RETENTION_1 event with its own
     * flag. It is first gated by isCanUploadNextDay, so it sends only on a day that differs from
     * the stored install day, and it does not change that day.
     */
    public static void uploadVivoActiveNextDay(Context context, ArrayList<Disposable> disposables){
        if (!isCanUploadNextDay()){
            return;
        }
        String deviceId = "";
        String oaid = "";
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    deviceId = telManager.getDeviceId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            if (!TextUtils.isEmpty(UserDataCacheManager.getInstance().getOaid())){
                oaid = UserDataCacheManager.getInstance().getOaid();
            }
        }
        if (TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(oaid)){
            return;
        }

        if (UserDataCacheManager.getInstance().isUploadOppoNextDay()){
            return;
        }
        UserDataCacheManager.getInstance().setUploadOppoNextDay();

        VivoActiveDataRequest vivoActiveDataRequest = new VivoActiveDataRequest();
        vivoActiveDataRequest.srcType = "APP";
        vivoActiveDataRequest.pkgName = "com.example.screenrecorder";
        vivoActiveDataRequest.srcId = "YOUR_VIVO_SRC_ID";

        List<VivoActiveDataDetail> dataList = new ArrayList<>();
        VivoActiveDataDetail vivoActiveDataDetail = new VivoActiveDataDetail();

        if (!TextUtils.isEmpty(deviceId)){
            vivoActiveDataDetail.userIdType = "OTHER";
            vivoActiveDataDetail.userId = deviceId;
            vivoActiveDataDetail.cvCustom = "RETENTION_1";
        }else if (!TextUtils.isEmpty(oaid)){
            vivoActiveDataDetail.userIdType = "OAID";
            vivoActiveDataDetail.userId = oaid;
        }
        vivoActiveDataDetail.cvType = "RETENTION_1";
        vivoActiveDataDetail.cvTime = System.currentTimeMillis();

        dataList.add(vivoActiveDataDetail);
        vivoActiveDataRequest.dataList = dataList;
        disposables.add(ESRetrofitWrapper.getInstance().uploadVivoActiveData(vivoActiveDataRequest)
                .subscribe(new IgnoreResult(), new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) {
                throwable.printStackTrace();
            }
        }));
    }

    /**
     * Registration version of the same flow with its own flag; it has no isCanAd check of its own,
     * and upreg1 applies that check.
     */
    public static void uploadVivoRegister(Context context, ArrayList<Disposable> disposables){
        String deviceId = "";
        String oaid = "";
        TelephonyManager telManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                try {
                    deviceId = telManager.getDeviceId();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }else {
            if (!TextUtils.isEmpty(UserDataCacheManager.getInstance().getOaid())){
                oaid = UserDataCacheManager.getInstance().getOaid();
            }
        }
        if (TextUtils.isEmpty(deviceId) && TextUtils.isEmpty(oaid)){
            return;
        }

        VivoActiveDataRequest vivoActiveDataRequest = new VivoActiveDataRequest();

        if (UserDataCacheManager.getInstance().isUploadOppoRegister()){
            return;
        }
        UserDataCacheManager.getInstance().setUploadOppoRegister();

        vivoActiveDataRequest.srcType = "APP";
        vivoActiveDataRequest.pkgName = "com.example.screenrecorder";
        vivoActiveDataRequest.srcId = "YOUR_VIVO_SRC_ID";

        List<VivoActiveDataDetail> dataList = new ArrayList<>();
        VivoActiveDataDetail vivoActiveDataDetail = new VivoActiveDataDetail();

        if (!TextUtils.isEmpty(deviceId)){
            vivoActiveDataDetail.userIdType = "OTHER";
            vivoActiveDataDetail.userId = deviceId;
            vivoActiveDataDetail.cvCustom = "REGISTER";
        }else if (!TextUtils.isEmpty(oaid)){
            vivoActiveDataDetail.userIdType = "OAID";
            vivoActiveDataDetail.userId = oaid;
        }
        vivoActiveDataDetail.cvType = "REGISTER";
        vivoActiveDataDetail.cvTime = System.currentTimeMillis();

        dataList.add(vivoActiveDataDetail);
        vivoActiveDataRequest.dataList = dataList;
        // Both the result and any error are discarded.
        disposables.add(ESRetrofitWrapper.getInstance().uploadVivoActiveData(vivoActiveDataRequest)
                .subscribe(new IgnoreResult(), new IgnoreError()));
    }

    public static void uploadiaoMiRegister(Context context, ArrayList<Disposable> disposables){

    }


    /**
     * The three registration uploads use the application context instead of an activity, and share
     * the static list.
     */
    public static void upreg1(){
        if (!SUtils.isCanAd()){
            return;
        }
            AdCommonBizUtils.uploadVivoRegister(MyApplication.getInstance().
                    getApplicationContext(),AdCommonBizUtils.disposables);
            AdCommonBizUtils.uploadOppoRegister(MyApplication.getInstance().
                    getApplicationContext(),AdCommonBizUtils.disposables);
            AdCommonBizUtils.uploadiaoMiRegister(MyApplication.getInstance().
                    getApplicationContext(),AdCommonBizUtils.disposables);
    }

    /**
     * Consumer that accepts a response and does nothing, used where the reply is not needed.
     */
    static class IgnoreResult implements Consumer<Object> {
        @Override
        public void accept(Object result) {

        }
    }

    /**
     * Consumer that drops errors without logging them.
     */
    static class IgnoreError implements Consumer<Throwable> {
        @Override
        public void accept(Throwable throwable) {

        }
    }

    /**
     * Writes the failMsg, code and success fields of a XiaoRespData to the debug log as three
     * separate lines.
     */
    static class LogResponse implements Consumer<XiaoRespData> {
        @Override
        public void accept(XiaoRespData result) {
            Log.d("AdCommonBizUtils", "XiaoRespData"+result.failMsg);
            Log.d("AdCommonBizUtils", "XiaoRespData"+result.code);
            Log.d("AdCommonBizUtils", "XiaoRespData"+result.success);

        }
    }

    /**
     * Logs a fixed message only; the Throwable's details are not written.
     */
    static class LogFailure implements Consumer<Throwable> {
        @Override
        public void accept(Throwable result) {
            Log.d("AdCommonBizUtils", "XiaoRespData");

        }
    }
}

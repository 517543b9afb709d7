/*
 * Reads device facts from android.os.Build and the current display metrics, and joins them into a
 * multi-line text block used as feedback content.
 */
package com.demo.screenrecorder.utils;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

public class AppSysUtil {

    public static String getBrand() {
        return Build.BRAND;
    }

    /**
     * Produces seven labelled lines joined by "\n" with no trailing newline; the app-version line
     * always shows the literal "58".
     */
    public static String getFeedBackContent(Context context) {
        StringBuffer deviceBuffer = new StringBuffer()
                .append("终端：" + "Android").append("\n")
                .append("品牌：" + getBrand()).append("\n")
                .append("型号：" + getModel()).append("\n")
                .append("分辨率：" + getScreenRatio(context)).append("\n")
                .append("系统版本：" + getSystemVersion()).append("\n")
                .append("SDK版本：" + getSdkVersion()).append("\n")
                .append("应用版本：" + "58");
        return deviceBuffer.toString();
    }


    public static String getModel() {
        return Build.MODEL;
    }

    /**
     * Width comes first, then height, in pixels for the current orientation; a portrait 1080 by
     * 2340 screen gives "1080x2340".
     */
    public static String getScreenRatio(Context context) {
        DisplayMetrics dm =  context.getResources().getDisplayMetrics();
        int screenHeight =dm.heightPixels;
        int screenWidth = dm.widthPixels;
        return screenWidth +"x"+screenHeight;
    }

    public static String getSdkVersion() {
        return String.valueOf(Build.VERSION.SDK_INT);
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

}

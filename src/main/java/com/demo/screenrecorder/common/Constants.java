/*
 * Each final field holds a string equal to its own name, so the key reads the same in code, logs
 * and any map or bus it is passed through. The four non-final fields instead hold configurable
 * values.
 */
package com.demo.screenrecorder.common;

public class Constants {
    /**
     * UM 上报
     */

    //上传oppo有效数据
    public static final String UM_UPLOAD_OPPO = "UM_UPLOAD_OPPO";

    /**
     * 下载完成
     */
    public static final String DOWNLOAD_FINISH = "DOWNLOAD_FINISH";
    public static final String UPDATE_FAILUER = "UPDATE_FAILUER";
    public static final String TO_SPORT_POSITION = "TO_SPORT_POSITION";
    public static final String MAIN_TO_TAB = "MAIN_TO_TAB";
    public static final String SHOW_WING_RESULT_DIALOG = "SHOW_WING_RESULT_DIALOG";
    public static final String SELECT_CITY = "SELECT_CITY";
    public static final String WX_CALLBACK = "WX_CALLBACK";
    public static final String CLEAN_STEP = "CLEAN_STEP";
    /**
     * These fields are not final. Any class can reassign them at run time, and readers see
     * whatever was last written.
     */
    public static String APP_SECRET_KEY = "YOUR_APP_SECRET_KEY";
    public static String QQ_APP_ID = "YOUR_QQ_APP_ID";
    public static String QQ_APP_KEY = "YOUR_QQ_APP_KEY";
    public static final String SHOW_NEW_REGITER_RED = "SHOW_NEW_REGITER_RED";
    public static final String SHOW_NEW_RED_RESULT_DIALOG = "SHOW_NEW_RED_RESULT_DIALOG";
    public static String USER_ACTION_SET_ID = "YOUR_USER_ACTION_SET_ID";
}

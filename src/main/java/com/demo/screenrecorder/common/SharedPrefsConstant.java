/*
 * The string keys UserDataCacheManager uses with SpManager to read and write persisted
 * preferences. Each value equals its field name. Changing a value moves the data to a new key, so
 * anything already stored under the old text is no longer read and the getter falls back to its
 * default.
 */
package com.demo.screenrecorder.common;

public class SharedPrefsConstant {
    /**
     * 获取到用最初系统拿到的步数
     */
    public static final String KEY_SYS_STEP = "KEY_SYS_STEP";
    public static final String KEY_GET_BY_SYS_STEP = "KEY_GET_BY_SYS_STEP";
    public static final String KEY_IS_LOCK = "KEY_IS_LOCK";
    public static final String KEY_LOGIN_INFO = "KEY_LOGIN_INFO";
    public static final String KEY_USER_INFO = "KEY_USER_INFO";
    public static final String KEY_CHECK_PIONT = "KEY_CHECK_PIONT";
    public static final String KEY_IS_FIRST = "KEY_IS_FIRST";
    public static final String KEY_IS_REFUSE_STORAGE = "KEY_IS_REFUSE_STORAGE";
    public static final String KEY_SHOW_ON_AD_DATE = "KEY_SHOW_ON_AD_DATE";
    public static final String KEY_TOKEN = "KEY_TOKEN";
    public static final String KEY_IS_COLSE_AD = "KEY_IS_COLSE_AD";
    /**
     * Holds a long written as its decimal string. getLastCoolerTime parses it back, with "0" when
     * absent.
     */
    public static final String KEY_LAST_COOLER_TIME = "KEY_LAST_COOLER_TIME";
    /**
     * Holds a "date-count" string, where the date is year, zero-based month and two-digit day, and
     * the count follows the dash. setTipJVBONumber writes it.
     */
    public static final String KEY_TIP_JV_BAO_NUMBER = "KEY_TIP_JV_BAO_NUMBER";
    public static final String KEY_VIDEO_RECORD_DATE = "KEY_VIDEO_RECORD_DATE";
    public static final String KEY_SHOW_FIRST_UPLOAD_DATE = "KEY_SHOW_FIRST_UPLOAD_DATE";
    public static final String KEY_IS_UPLOAD_OPPO = "KEY_IS_UPLOAD_OPPO";
    public static final String KEY_IS_UPLOAD_NEXT_DAY = "KEY_IS_UPLOAD_NEXT_DAY";
    public static final String KEY_IS_UPLOAD_REGISTER = "KEY_IS_UPLOAD_REGISTER";
    public static final String KEY_IS_UPLOAD_PAY = "KEY_IS_UPLOAD_PAY";
    public static final String KEY_IS_HAO_PING = "KEY_IS_HAO_PING";
    public static final String KEY_CLICK_YINSI = "KEY_CLICK_YINSI";
    /**
     * The lower-case l is part of the stored key. It must stay exactly as written for existing
     * values to be found.
     */
    public static final String KEY_USER_IS_lOGIN = "KEY_USER_IS_lOGIN";
    public static final String KEY_JVBAO_NUMBER = "KEY_JVBAO_NUMBER";
    /**
     * Uses the same "date-count" format as KEY_TIP_JV_BAO_NUMBER. setTipNumber and
     * setTipNumberZero write it.
     */
    public static final String KEY_TIP_NUMBER = "KEY_TIP_NUMBER";
    public static final String KEY_TEMP_AESKEY = "KEY_TEMP_AESKEY";
    public static final String KEY_OAID = "KEY_OAID";
    public static final String KEY_WEATHER_NOW = "KEY_WEATHER_NOW";
    public static final String KEY_WEATHER_FUTRUE_15 = "KEY_WEATHER_FUTRUE_15";
    public static final String KEY_WEATHER_AIR_NOW = "KEY_WEATHER_AIR_NOW";
    public static final String KEY_WEATHER_FUTRUE_AIR_15 = "KEY_WEATHER_FUTRUE_AIR_15";
    public static final String KEY_WEATHER_LIVE_1 = "KEY_WEATHER_LIVE_1";
    public static final String KEY_WEATHER_CITY_LIST = "KEY_WEATHER_CITY_LIST";
    public static final String KEY_LOCATION_IP = "KEY_LOCATION_IP";
    /**
     * Holds an int counter that setWxVedioNumber increments or clears.
     */
    public static final String KEY_WX_VEDIO_NUMBER = "KEY_WX_VEDIO_NUMBER";
    /**
     * Holds only a date string, with no count. A match with today hides the full-video red item.
     */
    public static final String KEY_FULLVEDIO_RED = "KEY_FULLVEDIO_RED";

}

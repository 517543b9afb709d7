/*
 * Persists per-user flags, counters and dates through SpManager, using the keys in
 * SharedPrefsConstant, behind one lazily created shared instance. Most methods are a single get or
 * put with a default for the unset case. The tip, JvBao-tip and full-video-red methods build
 * today's date from Calendar and compare it with the stored value, so their state resets when the
 * day changes. The counters read, change and write back in separate SpManager calls.
 * logoutAndClearUserInfo clears the login state and sets the checkpoint back to 1.
 */
package com.demo.screenrecorder.common;

import android.content.Context;
import android.text.TextUtils;

import java.util.Calendar;
import java.util.Locale;

public class UserDataCacheManager {

    /**
     * Holder idiom: the JVM initialises mInstance once, the first time CacheHolder is touched,
     * under class-initialisation locking. This gives lazy creation with no explicit
     * synchronisation.
     */
    public static class CacheHolder {
        private final static UserDataCacheManager mInstance = new UserDataCacheManager();

        public static UserDataCacheManager getInstance() {
            return mInstance;
        }
    }

    public static UserDataCacheManager getInstance() {
        return CacheHolder.getInstance();
    }

    /**
     * The constructor is private, so the holder's instance is the only one that exists.
     */
    private UserDataCacheManager() {
    }

    /**
     * 是否有登陆
     */
    public boolean isLogin() {
        // Defaults to false when unset. Within this class the key is only ever written false, in
        // logoutAndClearUserInfo.
        return SpManager.getInstance().get(SharedPrefsConstant.KEY_USER_IS_lOGIN, false);
    }

    /**
     * Returns 0 when nothing is stored. After logoutAndClearUserInfo it returns 1.
     */
    public int getCheckpoint() {
        int count = SpManager.getInstance().get(SharedPrefsConstant.KEY_CHECK_PIONT, 0);
        return count;
    }

    public void setGetBySysStep(boolean flag) {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_GET_BY_SYS_STEP, flag);
    }

    public boolean isGetBySysStep() {
        return SpManager.getInstance().get(SharedPrefsConstant.KEY_GET_BY_SYS_STEP, false);
    }

    public void setCloseAd(boolean flag) {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_IS_COLSE_AD, flag);
    }

    /**
     * Writes false, which turns isLock from its default true to false. No method here writes true
     * back.
     */
    public void setLock() {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_IS_LOCK, false);
    }

    public boolean isLock() {
        return SpManager.getInstance().get(SharedPrefsConstant.KEY_IS_LOCK, true);
    }

    /**
     * The date part is year, Calendar.MONTH (zero-based) and the day padded to two digits. For
     * example, month index 2 and day 5 append "205" after the year. On the same day with jianshao
     * set, the stored count drops by one and stops at 0: "<today>-3" becomes "<today>-2", while
     * "<today>-0" stays at 0. On a new day, or without jianshao, number is stored as it is.
     */
    public void setTipNumber(boolean jianshao ,int number) {
        Calendar instance = Calendar.getInstance();
        StringBuffer buffer = new StringBuffer();
        buffer.append(instance.get(Calendar.YEAR));
        buffer.append(instance.get(Calendar.MONTH));
        // The month is zero-based and unpadded, but the day is always two digits. The month can
        // therefore be read back, and different days give different strings. For example, month 10
        // and day 2 give "1002", while month 1 and day 2 give "102".
        buffer.append(String.format(Locale.US, "%02d", instance.get(Calendar.DAY_OF_MONTH)));

        // getTipNumberDate returns "" when nothing is stored, so the first call ever takes the
        // new-day branch and stores number unchanged.
        if(getTipNumberDate().equals(buffer.toString())){
            if(jianshao){
                // getTipNumber returns the stored count capped at number. With "<today>-5" stored
                // and number 3, tipnumber is 3 and "<today>-2" is written.
                int tipnumber = getTipNumber(number);
                if (tipnumber > 0) {
                    buffer.append("-").append(tipnumber-1 );
                }else{
                    buffer.append("-").append(tipnumber);
                }
            }else {
                buffer.append("-").append(number);
            }
        }else {
            //else里面的内容是：新的一天来了赋值
            buffer.append("-").append(number);
        }

        SpManager.getInstance().put(SharedPrefsConstant.KEY_TIP_NUMBER, buffer.toString());
    }

    /**
     * Returns the text before the first dash, for example "X" from "X-3". Returns "" when the key
     * is unset or empty.
     */
    public String getTipNumberDate() {
        String tipNumber = SpManager.getInstance().get(SharedPrefsConstant.KEY_TIP_NUMBER, "");
        if (TextUtils.isEmpty(tipNumber)) {
            tipNumber = "";
        }else{
            String[] separator = tipNumber.split("-");
            tipNumber = separator[0];
        }
        return tipNumber;
    }

    /**
     * Returns the stored count when it is at most defNumber, otherwise defNumber. With defNumber
     * 5, a stored 7 gives 5 and a stored 2 gives 2. The date is not checked, so a count from an
     * earlier day is still returned. The stored value must have "-" followed by an integer, or the
     * split index or the parse throws.
     */
    public int getTipNumber(int defNumber) {
        int tipNumber = defNumber;
        String sharedString = SpManager.getInstance().get(SharedPrefsConstant.KEY_TIP_NUMBER, "");
        if (TextUtils.isEmpty(sharedString)) {
            tipNumber = defNumber;
        } else {
            String[] separator = sharedString.split("-");
            if(Integer.parseInt(separator[1]) <= defNumber){
                tipNumber = Integer.parseInt(separator[1]);
            }
        }
        return tipNumber;
    }

    /**
     * Writes today with a count of 0. Later same-day calls to setTipNumber with jianshao set keep
     * it at 0.
     */
    public void setTipNumberZero() {
        Calendar instance = Calendar.getInstance();
        StringBuffer buffer = new StringBuffer();
        buffer.append(instance.get(Calendar.YEAR));
        buffer.append(instance.get(Calendar.MONTH));
        buffer.append(String.format(Locale.US, "%02d", instance.get(Calendar.DAY_OF_MONTH)));
        buffer.append("-").append(0);
        SpManager.getInstance().put(SharedPrefsConstant.KEY_TIP_NUMBER, buffer.toString());
    }





    /**
     * Increments the stored count by one, starting from 0 when unset, through a separate read and
     * write.
     */
    public void setJvBaoNumber() {
        int patchNumber = SpManager.getInstance().get(SharedPrefsConstant.KEY_JVBAO_NUMBER, 0);
        int newNumber = patchNumber + 1;
        SpManager.getInstance().put(SharedPrefsConstant.KEY_JVBAO_NUMBER, newNumber);
    }

    public int getJvBaoNumber() {
        int jvBaoNumber = SpManager.getInstance().get(SharedPrefsConstant.KEY_JVBAO_NUMBER, 0);
        return jvBaoNumber;
    }

    /**
     * Writes false, so isShowhaoPing returns true only until this is first called.
     */
    public void setHaoPing() {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_IS_HAO_PING, false);
    }

    public boolean isShowhaoPing() {
        boolean isShowhaoPing = SpManager.getInstance().get(SharedPrefsConstant.KEY_IS_HAO_PING, true);
        return isShowhaoPing;
    }

    public void setRefuseStorage(boolean flag) {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_IS_REFUSE_STORAGE, flag);
    }

    public boolean isRefuseStorage() {
        boolean isRefuseStorage = SpManager.getInstance().get(SharedPrefsConstant.KEY_IS_REFUSE_STORAGE, false);
        return isRefuseStorage;
    }

    /**
     * Stores the caller's string unchanged. No date format is applied here.
     */
    public void setFirstInstallDay(String currentDate) {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_SHOW_FIRST_UPLOAD_DATE, currentDate);
    }

    public String getFirstInstallDay() {
        String lastDate = SpManager.getInstance().get(SharedPrefsConstant.KEY_SHOW_FIRST_UPLOAD_DATE, "");
        return lastDate;
    }

    public String getShowOneAdDate() {
        String lastDate = SpManager.getInstance().get(SharedPrefsConstant.KEY_SHOW_ON_AD_DATE, "");
        return lastDate;
    }

    public void setShowOneAdDate(String currentDate) {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_SHOW_ON_AD_DATE, currentDate);
    }

    /**
     * The value is kept as a string. A stored value that is not a valid long makes parseLong throw
     * NumberFormatException.
     */
    public long getLastCoolerTime() {
        String lastDate = SpManager.getInstance().get(SharedPrefsConstant.KEY_LAST_COOLER_TIME, "0");
        return Long.parseLong(lastDate);
    }

    /**
     * Written as a decimal string so that getLastCoolerTime can parse it back.
     */
    public void setLastCoolerTime(long time) {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_LAST_COOLER_TIME, String.valueOf(time));
    }


    /**
     * Same capping as getTipNumber, but for KEY_TIP_JV_BAO_NUMBER. The stored count is returned
     * only when it is at most defNumber, and the date is ignored.
     */
    public int getTipJVBAONumber(int defNumber) {
        int tipNumber = defNumber;
        String sharedString = SpManager.getInstance().get(SharedPrefsConstant.KEY_TIP_JV_BAO_NUMBER, "");
        if (TextUtils.isEmpty(sharedString)) {
            tipNumber = defNumber;
        } else {
            String[] separator = sharedString.split("-");
            if(Integer.parseInt(separator[1]) <= defNumber){
                tipNumber = Integer.parseInt(separator[1]);
            }
        }
        return tipNumber;
    }


    public String getTipJVBAONumberDate() {
        String tipNumber = SpManager.getInstance().get(SharedPrefsConstant.KEY_TIP_JV_BAO_NUMBER, "");
        if (TextUtils.isEmpty(tipNumber)) {
            tipNumber = "";
        }else{
            String[] separator = tipNumber.split("-");
            tipNumber = separator[0];

        }
        return tipNumber;
    }


    /**
     * Differs from setTipNumber on the same day without jianshao: it returns early and writes
     * nothing. The count can therefore only be set afresh once a new day begins. With "<today>-2"
     * stored, a call with (false, 5) leaves 2, and a call with (true, 5) writes 1.
     */
    public void setTipJVBONumber(boolean jianshao ,int number) {
        Calendar instance = Calendar.getInstance();
        StringBuffer buffer = new StringBuffer();
        buffer.append(instance.get(Calendar.YEAR));
        buffer.append(instance.get(Calendar.MONTH));
        buffer.append(String.format(Locale.US, "%02d", instance.get(Calendar.DAY_OF_MONTH)));

        if(getTipJVBAONumberDate().equals(buffer.toString())){
            if(jianshao){
                int tipnumber = getTipJVBAONumber(number);
                if (tipnumber > 0) {
                    buffer.append("-").append(tipnumber-1 );
                }else{
                    buffer.append("-").append(tipnumber);
                }
            }else {
                // Leaves the stored same-day count untouched instead of overwriting it with
                // number.
                return;
            }
        }else {
            //else里面的内容是：新的一天来了赋值
            buffer.append("-").append(number);
        }

        SpManager.getInstance().put(SharedPrefsConstant.KEY_TIP_JV_BAO_NUMBER, buffer.toString());
    }

    public void setVideoRecordDate(String currentDate) {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_VIDEO_RECORD_DATE, currentDate);
    }

    public String getVideoRecordDate() {
        String lastDate = SpManager.getInstance().get(SharedPrefsConstant.KEY_VIDEO_RECORD_DATE, "");
        return lastDate;
    }

    public void setUploadOppo() {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_IS_UPLOAD_OPPO, true);
    }

    public boolean isUploadOppo() {
        boolean oppoIsUpload = SpManager.getInstance().get(SharedPrefsConstant.KEY_IS_UPLOAD_OPPO, false);
        return oppoIsUpload;
    }

    public void setUploadOppoNextDay() {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_IS_UPLOAD_NEXT_DAY, true);
    }

    public boolean isUploadOppoNextDay() {
        boolean oppoIsUpload = SpManager.getInstance().get(SharedPrefsConstant.KEY_IS_UPLOAD_NEXT_DAY, false);
        return oppoIsUpload;
    }

    public void setUploadOppoPay() {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_IS_UPLOAD_PAY, true);
    }

    public boolean isUploadOppoPay() {
        boolean oppoIsUpload = SpManager.getInstance().get(SharedPrefsConstant.KEY_IS_UPLOAD_PAY, false);
        return oppoIsUpload;
    }

    public void setUploadOppoRegister() {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_IS_UPLOAD_REGISTER, true);
    }

    public boolean isUploadOppoRegister() {
        boolean oppoIsUpload = SpManager.getInstance().get(SharedPrefsConstant.KEY_IS_UPLOAD_REGISTER, false);
        return oppoIsUpload;
    }

    /**
     * Clears the login flag and both info strings. It then sets the checkpoint to 1, not back to
     * the unset default of 0 that getCheckpoint reports.
     */
    public void logoutAndClearUserInfo() {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_USER_IS_lOGIN, false);
        SpManager.getInstance().put(SharedPrefsConstant.KEY_LOGIN_INFO, "");
        SpManager.getInstance().put(SharedPrefsConstant.KEY_USER_INFO, "");
        setCheckpoint(1);
    }

    public void setKeyYinSi(boolean isClick) {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_CLICK_YINSI, isClick);
    }

    public boolean getKeyYinSi() {
        boolean isClick = SpManager.getInstance().get(SharedPrefsConstant.KEY_CLICK_YINSI, false);
        return isClick;
    }

    /**
     * Writes false. isFirst, which defaults to true, reports true only until this is first called.
     */
    public void setFirst() {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_IS_FIRST, false);
    }

    public boolean isFirst() {
        boolean isFirst = SpManager.getInstance().get(SharedPrefsConstant.KEY_IS_FIRST, true);
        return isFirst;
    }

    /**
     * Defaults to false until setCloseAd stores a value.
     */
    public boolean isColseAd() {
        boolean isColseAd = SpManager.getInstance().get(SharedPrefsConstant.KEY_IS_COLSE_AD, false);
        return isColseAd;
    }

    public void tokenInvalidTip(Context context) {
    }

    public void logout(Context context) {
    }

    public void setSysStep(int sysStep) {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_SYS_STEP, sysStep);
    }

    public int getSysStep() {
        int sysStep = SpManager.getInstance().get(SharedPrefsConstant.KEY_SYS_STEP, 0);
        return sysStep;
    }


    public void setCheckpoint(int checkpoint) {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_CHECK_PIONT, checkpoint);
    }

    /**
     * 设置临时秘钥
     */
    public void setTempAesKey(String tempAesKey) {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_TEMP_AESKEY, tempAesKey);
    }

    /**
     * 获取临时秘钥
     */
    public String getTempAesKey() {
        String tempAesKey = SpManager.getInstance().get(SharedPrefsConstant.KEY_TEMP_AESKEY, "");
        return tempAesKey;
    }

    /**
     * 设置oaid
     */
    public void setOaid(String oaid) {
        SpManager.getInstance().put(SharedPrefsConstant.KEY_OAID, oaid);
    }

    /**
     * 获取oaid
     */
    public String getOaid() {
        String oaid = SpManager.getInstance().get(SharedPrefsConstant.KEY_OAID, "");
        return oaid;
    }
    /**
     * Returns true unless setFullVedioRed has already stored today's date string. It uses the same
     * year, zero-based month and two-digit day format as setTipNumber.
     */
    public boolean isSHowFullVedioRed(){
        String date = "";
        Calendar instance = Calendar.getInstance();
        StringBuffer buffer = new StringBuffer();
        buffer.append(instance.get(Calendar.YEAR));
        buffer.append(instance.get(Calendar.MONTH));
        buffer.append(String.format(Locale.US, "%02d", instance.get(Calendar.DAY_OF_MONTH)));
        date = buffer.toString();
        String sharedString = SpManager.getInstance().get(SharedPrefsConstant.KEY_FULLVEDIO_RED, "");
        if(!date.equals(sharedString)){
            return true;
        }else {
            return false;
        }
    }
    /**
     * Stores today's date string, so isSHowFullVedioRed returns false for the rest of the day and
     * true again once the date changes.
     */
    public void setFullVedioRed(){
        String date = "";
        Calendar instance = Calendar.getInstance();
        StringBuffer buffer = new StringBuffer();
        buffer.append(instance.get(Calendar.YEAR));
        buffer.append(instance.get(Calendar.MONTH));
        buffer.append(String.format(Locale.US, "%02d", instance.get(Calendar.DAY_OF_MONTH)));
        date = buffer.toString();
        SpManager.getInstance().put(SharedPrefsConstant.KEY_FULLVEDIO_RED, date);
    }
    /**
     * Formats the counter as a badge. Values above 99 give "99+", 0 gives "", and anything else
     * gives its decimal text. For example, 100 gives "99+" and 5 gives "5".
     */
    public String getWxVedioNumberStr(){
        int wxVedioNumber = SpManager.getInstance().get(SharedPrefsConstant.KEY_WX_VEDIO_NUMBER, 0);
        if(wxVedioNumber > 99){
            return "99+";
        }else if(wxVedioNumber == 0){
            return "";
        } else{
            return String.valueOf(wxVedioNumber);
        }

    }
    /**
     * Any non-zero hasNumber adds exactly one, whatever its size, and 0 resets the counter. With 4
     * stored, hasNumber 3 stores 5 and hasNumber 0 stores 0.
     */
    public void setWxVedioNumber(int hasNumber){
        int wxVedioNumber = SpManager.getInstance().get(SharedPrefsConstant.KEY_WX_VEDIO_NUMBER, 0);
        if(hasNumber != 0){
            wxVedioNumber = wxVedioNumber + 1;
        }else{
            wxVedioNumber = 0;
        }

        SpManager.getInstance().put(SharedPrefsConstant.KEY_WX_VEDIO_NUMBER, wxVedioNumber);
    }
    public int getWxVedioNumber(){
        int wxVedioNumber = SpManager.getInstance().get(SharedPrefsConstant.KEY_WX_VEDIO_NUMBER, 0);
        return wxVedioNumber;
    }
}

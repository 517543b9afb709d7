/*
 * Formats money amounts, produces random integers, checks whether "yyyy-MM-dd HH:mm:ss" timestamps
 * fall within time windows, and computes MD5 hex strings. The date checks parse in the default
 * time zone and return false when the text cannot be parsed.
 */
package com.demo.screenrecorder.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public class CalcUtils {

    public static String getFormatGold(float gold) {
        return String.valueOf(gold) + "元";
    }

    /**
     * Math.random() is in [0, 1), so scaling by 6, adding 1 and truncating gives 1 to 6 inclusive.
     */
    public static int getRandom() {
        return (int) (Math.random() * 6 + 1);
    }

    /**
     * For positive num the result is 1..num inclusive, and for num of 0 it is always 1.
     */
    public static int getRandom(int num) {
        return (int) (Math.random() * num + 1);
    }

    /**
     * Same scheme with 8, giving 1 to 8 inclusive.
     */
    public static int getRandom3() {
        return (int) (Math.random() * 8 + 1);
    }

    public static int getRandomByMax(int max) {
        return (int) (Math.random() * max + 1);
    }

    /**
     * Float.toString is used first so the short decimal text is truncated, not the float's binary
     * value: 1.239f becomes 1.23, and -1.239f becomes -1.23 because DOWN cuts toward zero. The
     * "0.00" pattern then pads whole values, so 5f gives "5.00".
     */
    public static String getTwoPointMoney(float old) {
        BigDecimal b1 = new BigDecimal(Float.toString(old));
        b1 = b1.setScale(2, RoundingMode.DOWN);
        DecimalFormat df = new DecimalFormat("0.00");
        return df.format(b1);
    }

    /**
     * The "#" pattern drops decimals with DecimalFormat's default HALF_EVEN rounding, so 2.5f
     * gives "2" and 3.5f gives "4".
     */
    public static String getZeroPointMoney(float old) {
        DecimalFormat dft = new DecimalFormat("#");
        return dft.format(old);
    }

    public static boolean isNewRegister(String date) {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        try {
            date1 = simpleDateFormat.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date1 == null) {
            return false;
        } else {
            // 10 * 60 * 1000 is 600000 ms; a timestamp in the future gives a negative difference
            // and also counts as new.
            return System.currentTimeMillis() - date1.getTime() < 10 * 60 * 1000;
        }
    }

    public static boolean isOdd(int num) {
        return (num % 2) == 1;
    }

    /**
     * True when the parsed date falls on a different calendar day than today; unparseable text
     * gives false.
     */
    public static boolean isRegisterOfferDay(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        SimpleDateFormat df1 = new SimpleDateFormat("yyyy-MM-dd");
        Date currentTime = new Date();
        Date date1 = null;
        try {
            date1 = df.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Compares the two values as day strings, so both an earlier and a later day count as
        // different.
        return date1 != null && !df1.format(currentTime).equals(df1.format(date1));
    }

    public static boolean isShowInvitation(String date) {
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1 = null;
        try {
            date1 = df.parse(date);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (date1 == null) {
            return false;
        } else {
            // 48 * 60 * 60 * 1000 is 172800000 ms, which is still within int range.
            return System.currentTimeMillis() - date1.getTime() < 48 * 60 * 60 * 1000;
        }
    }


    /**
     * Null or empty input returns "" without hashing; otherwise each digest byte is padded to two
     * hex digits, giving 32 lowercase characters from default-charset bytes.
     */
    public static String md5(String input) {
        if (TextUtils.isEmpty(input)) {
            return "";
        }

        MessageDigest md5 = null;
        try {
            md5 = MessageDigest.getInstance("MD5");
            byte[] bytes = md5.digest(input.getBytes());
            StringBuilder result = new StringBuilder();
            for (byte b : bytes) {
                String temp = Integer.toHexString(b & 0xff);
                if (temp.length() == 1) {
                    temp = "0" + temp;
                }
                result.append(temp);
            }
            return result.toString();

        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return "";
    }
}

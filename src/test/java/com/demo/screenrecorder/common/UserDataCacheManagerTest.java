/*
 * Pins the day-bound counters and flags of UserDataCacheManager, checking the raw config
 * preferences next to the getters. Tip counts are stored as a day stamp, a dash and a number. A
 * stamp from another day makes the next count restart, and the same holds for the once-a-day red
 * flag.
 */
package com.demo.screenrecorder.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import com.demo.screenrecorder.AppTestCase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class UserDataCacheManagerTest extends AppTestCase {
    private final UserDataCacheManager cache = UserDataCacheManager.getInstance();

    private static String today() {
        Calendar now = Calendar.getInstance();
        // Builds the day stamp as the tip key holds it: the year, then the zero-based Calendar
        // month without padding, then a two-digit day. For example, month index 2 and day 5 follow
        // the year as 205.
        return String.format("%d%d%02d", now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
    }

    private static SharedPreferences config() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    @Test
    public void tipNumberCountsDownWithinADayAndIsCapped() {
        cache.setTipNumber(true, 5);
        // The first call of a day stores the maximum itself, not one less; a second true call then
        // counts down to 4.
        assertEquals(today() + "-5", config().getString(SharedPrefsConstant.KEY_TIP_NUMBER, null));
        cache.setTipNumber(true, 5);
        assertEquals(4, cache.getTipNumber(5));
        cache.setTipNumber(false, 7);
        assertEquals(7, cache.getTipNumber(10));
        // A false call stores its number as is, and reads are capped by the argument, so a stored
        // 7 reads as 5 under a cap of 5.
        assertEquals(5, cache.getTipNumber(5));

        cache.setTipNumberZero();
        cache.setTipNumber(true, 5);
        // Counting down stops at zero.
        assertEquals(0, cache.getTipNumber(5));

        SpManager.getInstance().put(SharedPrefsConstant.KEY_TIP_NUMBER, "200001-3");
        cache.setTipNumber(true, 5);
        // A stamp that is not today's makes the next call start again at the maximum.
        assertEquals(5, cache.getTipNumber(5));
    }

    @Test
    public void jvBaoTipKeepsTodaysCountWithoutJianshao() {
        cache.setTipJVBONumber(false, 5);
        cache.setTipJVBONumber(true, 5);
        cache.setTipJVBONumber(false, 9);
        // Unlike the tip counter, a false call after today's count exists keeps 4 instead of
        // storing 9.
        assertEquals(4, cache.getTipJVBAONumber(10));
    }

    @Test
    public void fullVideoRedShowsOncePerDay() {
        assertTrue(cache.isSHowFullVedioRed());
        cache.setFullVedioRed();
        assertFalse(cache.isSHowFullVedioRed());
        SpManager.getInstance().put(SharedPrefsConstant.KEY_FULLVEDIO_RED, "200001");
        assertTrue(cache.isSHowFullVedioRed());
    }

    @Test
    public void wxVideoNumberAddsOneAndShowsCapped() {
        assertEquals("", cache.getWxVedioNumberStr());
        cache.setWxVedioNumber(5);
        cache.setWxVedioNumber(-2);
        // Each nonzero call adds one whatever its value, so 5 then -2 give 2. Zero clears the
        // count, and anything above 99 shows as 99+.
        assertEquals("2", cache.getWxVedioNumberStr());
        SpManager.getInstance().put(SharedPrefsConstant.KEY_WX_VEDIO_NUMBER, 99);
        assertEquals("99", cache.getWxVedioNumberStr());
        cache.setWxVedioNumber(1);
        assertEquals("99+", cache.getWxVedioNumberStr());
        cache.setWxVedioNumber(0);
        assertEquals("", cache.getWxVedioNumberStr());
    }

    @Test
    public void countersAndLogout() {
        cache.setJvBaoNumber();
        cache.setJvBaoNumber();
        assertEquals(2, config().getInt(SharedPrefsConstant.KEY_JVBAO_NUMBER, 0));

        SpManager.getInstance().put(SharedPrefsConstant.KEY_USER_IS_lOGIN, true);
        SpManager.getInstance().put(SharedPrefsConstant.KEY_LOGIN_INFO, "token");
        assertEquals(0, cache.getCheckpoint());
        cache.logoutAndClearUserInfo();
        assertFalse(cache.isLogin());
        // Logout clears the login flag, empties the login info and raises the checkpoint from 0 to
        // 1.
        assertEquals(1, cache.getCheckpoint());
        assertEquals("", config().getString(SharedPrefsConstant.KEY_LOGIN_INFO, null));
    }
}

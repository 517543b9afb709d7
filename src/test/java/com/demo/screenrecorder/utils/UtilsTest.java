/*
 * Pins down the small helpers under Robolectric: CalcUtils money, parity and time windows,
 * DisplayUtil conversions, AppSysUtil feedback text, AdCommonBizUtils AES and MD5, and ToastUtil's
 * single toast.
 */
package com.demo.screenrecorder.utils;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

import com.demo.screenrecorder.AppTestCase;
import com.demo.screenrecorder.util.ToastUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.security.InvalidKeyException;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

@RunWith(RobolectricTestRunner.class)
public class UtilsTest extends AppTestCase {
    private final Context context = RuntimeEnvironment.getApplication();

    private static String minutesAgo(long minutes) {
        // Gives a timestamp in the text form the CalcUtils window checks accept, the given number
        // of minutes before now.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                .format(new Date(System.currentTimeMillis() - minutes * 60_000));
    }

    @Test
    public void calcUtilsMoneyParityAndWindows() {
        // Results are cut toward zero, not rounded: 1.239 gives 1.23 and -1.239 gives -1.23.
        // 0.29f, stored just below 0.29, still gives 0.29.
        assertEquals("1.23", CalcUtils.getTwoPointMoney(1.239f));
        assertEquals("-1.23", CalcUtils.getTwoPointMoney(-1.239f));
        assertEquals("0.29", CalcUtils.getTwoPointMoney(0.29f));
        // Halves go to the even neighbour: 2.5 gives 2 and 3.5 gives 4.
        assertEquals("2", CalcUtils.getZeroPointMoney(2.5f));
        assertEquals("4", CalcUtils.getZeroPointMoney(3.5f));
        assertTrue(CalcUtils.isOdd(3));
        assertFalse(CalcUtils.isOdd(-3));

        // The new-register window lies between 5 and 11 minutes and the invitation window between
        // 47 and 49 hours; text that is not a timestamp gives false.
        assertTrue(CalcUtils.isNewRegister(minutesAgo(5)));
        assertFalse(CalcUtils.isNewRegister(minutesAgo(11)));
        assertFalse(CalcUtils.isNewRegister("yesterday"));
        assertTrue(CalcUtils.isShowInvitation(minutesAgo(47 * 60)));
        assertFalse(CalcUtils.isShowInvitation(minutesAgo(49 * 60)));
        assertFalse(CalcUtils.isShowInvitation("yesterday"));
        assertFalse(CalcUtils.isRegisterOfferDay("yesterday"));

        // Empty input gives an empty string rather than a digest; abc gives its lowercase hex MD5.
        assertEquals("", CalcUtils.md5(""));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", CalcUtils.md5("abc"));
    }

    @Test
    public void displayUtilRoundsToNearest() {
        // At density 2.75, 10 dp is 27.5 px, which rounds to 28, and 100 px is about 36.36 dp,
        // which rounds to 36.
        context.getResources().getDisplayMetrics().density = 2.75f;
        assertEquals(28, DisplayUtil.dip2px(context, 10));
        assertEquals(36, DisplayUtil.px2dip(context, 100));
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        assertEquals(context.getResources().getDimensionPixelSize(id), DisplayUtil.getStatusBarHeight(context));
    }

    @Test
    public void feedbackContentHasOneLinePerProperty() {
        String[] lines = AppSysUtil.getFeedBackContent(context).split("\n");
        assertEquals(7, lines.length);
        assertEquals("终端：Android", lines[0]);
        assertEquals("分辨率：" + AppSysUtil.getScreenRatio(context), lines[3]);
        assertEquals("SDK版本：35", lines[5]);
        assertEquals("应用版本：58", lines[6]);
    }

    @Test
    public void encodeIsAesWithTheDecodedKeyAndMd5IsHex() throws Exception {
        // Sixteen raw bytes make an AES-128 key; encode takes it Base64-encoded, here with the
        // trailing newline Base64.DEFAULT adds.
        byte[] raw = "0123456789abcdef".getBytes(StandardCharsets.UTF_8);
        String key = Base64.encodeToString(raw, Base64.DEFAULT);
        byte[] data = "a conversion payload that spans several AES blocks".getBytes(StandardCharsets.UTF_8);
        String encoded = AdCommonBizUtils.encode(data, key);
        // The 50-byte payload pads to 64 bytes, whose Base64 runs to 88 characters; Base64.DEFAULT
        // would break it at 76, so no newline means the output is unwrapped.
        assertFalse(encoded.contains("\n"));
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(raw, "AES"));
        // Getting the payload back with AES/ECB/PKCS5Padding and the raw key fixes the mode and
        // padding encode uses.
        assertArrayEquals(data, cipher.doFinal(Base64.decode(encoded, Base64.DEFAULT)));

        String shortKey = Base64.encodeToString(new byte[10], Base64.DEFAULT);
        // Ten bytes is no AES key length (16, 24 or 32), so the cipher's InvalidKeyException must
        // reach the caller.
        assertThrows(InvalidKeyException.class, () -> AdCommonBizUtils.encode(data, shortKey));
        assertEquals("900150983cd24fb0d6963f7d28e17f72", AdCommonBizUtils.md5("abc"));
    }

    @Test
    public void toastShowsLatestTextOnOneToast() {
        // The second call must reuse the first toast and change only its text.
        ToastUtil.showShort("first");
        Toast toast = ShadowToast.getLatestToast();
        ToastUtil.showLong("second");
        assertSame(toast, ShadowToast.getLatestToast());
        assertEquals("second", ShadowToast.getTextOfLatestToast());
    }
}

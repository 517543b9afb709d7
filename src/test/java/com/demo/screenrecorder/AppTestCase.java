/*
 * Base class for the Robolectric tests. After each test, resetAppState restores the app's statics
 * through reflection, and the helpers run the main looper and search view trees. Use waitFor when
 * a result depends on other threads, such as the io scheduler or SDK callbacks, and idleMain when
 * only queued main-thread work has to run.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.demo.screenrecorder.util.SharedPrefUtil;
import com.demo.screenrecorder.util.ToastUtil;
import com.demo.screenrecorder.utils.AdCommonBizUtils;
import com.demo.screenrecorder.utils.GMAdUtils;
import com.demo.screenrecorder.utils.TTAdManagerHolder;
import com.demo.screenrecorder.utils.net.ESRetrofitWrapper;

import io.reactivex.disposables.Disposable;

import org.junit.After;

import java.lang.reflect.Field;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Robolectric keeps static fields from one test to the next; each test leaves them as a fresh
 * start of the app finds them, before the next test's application is created.
 */
public abstract class AppTestCase {
    @After
    public void resetAppState() throws Exception {
        MyApplication.showkp1 = 0;
        // Fields are named by string, so renaming any of them makes getDeclaredField throw and
        // every test fail in teardown.
        reset(SharedPrefUtil.class, "mSp");
        reset(ToastUtil.class, "mShortToast");
        reset(TTAdManagerHolder.class, "sInit", "isInitSuccess", "initCallback");
        reset(CSJSplashActivity.class, "disposables", "mSplashContainer", "mContext");
        reset(GMAdUtils.class, "interstitialAd", "nativeExpressAd", "nativeExpressAdView", "adContainer",
                "mTTAdNative", "mttFullVideoAd", "mSubscriptions");
        reset(AdCommonBizUtils.class, "disposables");
        // With instance cleared, the next getInstance builds a client from the conversion.server
        // value that the next test sets.
        reset(ESRetrofitWrapper.class, "instance");
    }

    /**
     * Disposes and empties a list of subscriptions, clears a flag, and drops anything else.
     */
    private static void reset(Class<?> type, String... names) throws Exception {
        for (String name : names) {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            Object value = field.get(null);
            // A list must hold only Disposable items, or the cast throws. Disposing first cancels
            // pending timers or uploads before they can reach the next test.
            if (value instanceof List) {
                for (Object item : (List<?>) value) {
                    ((Disposable) item).dispose();
                }
                ((List<?>) value).clear();
            } else if (field.getType() == boolean.class) {
                field.setBoolean(null, false);
            } else {
                field.set(null, null);
            }
        }
    }

    /**
     * Runs the main looper until condition holds, letting background work finish meanwhile.
     */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Idling before each check runs main-thread posts, such as Rx observeOn deliveries, so
            // the values they set are visible to the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met in time");
            }
            try {
                // The short sleep lets background threads make progress between idles; the
                // 10-second deadline is measured in wall-clock time.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    public static void idleMain() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * The first TextView under root that shows text, or null.
     */
    public static TextView findByText(View root, String text) {
        // contentEquals compares characters, so styled text matches too. The search is depth first
        // in child order, and root itself is checked first.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findByText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

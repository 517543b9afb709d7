/*
 * Drives GMAdUtils in a MainActivity built by Robolectric, against the ad SDK stubs, and checks
 * what each call leaves in the view tree. Feed ads are expected inside the test's own frame.
 * Full-screen ads are expected as extra children of the content view, which adsOverContent counts.
 * A blank code id makes the CSJ stub report an error, so those tests reach GMAdUtils's fallbacks.
 */
package com.demo.screenrecorder.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.demo.screenrecorder.AppTestCase;
import com.demo.screenrecorder.MainActivity;
import com.demo.screenrecorder.common.UserDataCacheManager;
import com.qq.e.ads.nativ.NativeExpressADView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GMAdUtilsTest extends AppTestCase {
    private Activity activity;
    private ViewGroup content;
    private FrameLayout frame;

    @Before
    public void open() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        content = activity.findViewById(android.R.id.content);
        frame = new FrameLayout(activity);
        // Feed ads go inside this frame, while the full-screen stub adds its overlay beside it,
        // directly under content.
        content.addView(frame);
    }

    /**
     * The number of ads laid over the activity's content.
     */
    private int adsOverContent() {
        int ads = 0;
        for (int i = 0; i < content.getChildCount(); i++) {
            // The frame is skipped because a feed ad inside it also shows the word AD and would
            // otherwise count as an overlay.
            if (findByText(content.getChildAt(i), "AD") != null && content.getChildAt(i) != frame) {
                ads++;
            }
        }
        return ads;
    }

    @Test
    public void feedAdFillsContainerAndDislikeEmptiesIt() {
        GMAdUtils.iniAdFeed(activity, frame, "feed-code");
        waitFor(() -> frame.getChildCount() == 1);
        assertNotNull(findByText(frame, "AD"));
        // The stub's Close control fires the dislike callback, and GMAdUtils must answer by
        // emptying the frame.
        findByText(frame, "Close").performClick();
        assertEquals(0, frame.getChildCount());
    }

    @Test
    public void feedErrorFallsBackToGdtNativeAd() {
        // An empty code id gets the CSJ stub's unknown-slot error, which must switch GMAdUtils to
        // the GDT native ad.
        GMAdUtils.iniAdFeed(activity, frame, "");
        waitFor(() -> frame.getChildCount() == 1);
        assertTrue(frame.getChildAt(0) instanceof NativeExpressADView);
        assertNotNull(findByText(frame, "AD"));
    }

    @Test
    public void fullScreenVideoShowsAndLogsItsEcpm() {
        // Drops log lines from activity setup, so only this call's EcpmInfo line can match.
        ShadowLog.clear();
        GMAdUtils.showfullVedioGM1(activity, "video-code");
        waitFor(() -> adsOverContent() == 1);
        // The slot id in the logged line comes from the stub's eCPM info, which copies the
        // requested code id.
        assertTrue(ShadowLog.getLogsForTag("GMAdUtils").stream()
                .anyMatch(log -> log.msg.startsWith("EcpmInfo") && log.msg.contains("SlotId: video-code")));
        // The stub's Close control removes its overlay from content, so the count falls back to
        // zero.
        findByText(content, "Close").performClick();
        assertEquals(0, adsOverContent());
    }

    @Test
    public void fullScreenVideoErrorFallsBackToGdtInterstitial() {
        GMAdUtils.showfullVedioGM1(activity, "");
        waitFor(() -> adsOverContent() == 1);
        assertNotNull(GMAdUtils.interstitialAd);
    }

    @Test
    public void interstitialRequestShowsGdtInterstitial() {
        GMAdUtils.requestInterstitialAdcsj(activity, 0L, "interstitial-pos");
        waitFor(() -> adsOverContent() == 1);
    }

    @Test
    public void adsClosedLoadsNothing() {
        UserDataCacheManager.getInstance().setCloseAd(true);
        View mine = new View(activity);
        frame.addView(mine);
        GMAdUtils.iniAdFeed(activity, frame, "feed-code");
        GMAdUtils.showfullVedioGM1(activity, "video-code");
        idleMain();
        assertEquals(1, frame.getChildCount());
        // The app's own child must survive, so loading nothing also means not clearing the
        // container.
        assertSame(mine, frame.getChildAt(0));
        assertEquals(0, adsOverContent());
        assertNull(GMAdUtils.interstitialAd);
    }
}

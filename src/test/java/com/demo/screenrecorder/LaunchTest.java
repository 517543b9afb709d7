/*
 * Starts CSJSplashActivity from the real launcher intent and checks each way out of it: agree and
 * cancel in the first-run dialog, closed ads, the splash kind picked by MyApplication.showkp1,
 * disposal of its timers on destroy, and an SDK that becomes ready late. Tests outside the
 * first-run ones call setFirst to skip the dialog.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.demo.screenrecorder.common.UserDataCacheManager;
import com.xinyao.screenrecorder.R;

import io.reactivex.disposables.Disposable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's start: the manifest's launcher activity, as a user's tap on the icon opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest extends AppTestCase {

    private static CSJSplashActivity launch() {
        return start().get();
    }

    private static ActivityController<CSJSplashActivity> start() {
        Context app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof MyApplication);
        // The launcher intent comes from the package manager, so a manifest that names another
        // entry point fails here.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(CSJSplashActivity.class.getName(), intent.getComponent().getClassName());
        // setup runs create through resume, so the dialog or the splash timers exist when it
        // returns.
        return Robolectric.buildActivity(CSJSplashActivity.class, intent).setup();
    }

    private static void assertOpenedMain(Activity splash) {
        // getNextStartedActivity removes the intent it returns, so a second call sees only later
        // starts.
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void firstRunAgreeShowsCsjSplashWhoseSkipOpensMain() {
        CSJSplashActivity splash = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PermissionRequestDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialog_permission_tv_agree).performClick();
        FrameLayout container = splash.findViewById(R.id.splash_container_csj);
        // Agreeing starts the ad splash, and showkp1 becomes 1 when it is shown; the test polls
        // for this instead of assuming it.
        waitFor(() -> MyApplication.showkp1 == 1);
        assertFalse(dialog.isShowing());
        findByText(container, "Skip").performClick();
        assertOpenedMain(splash);

        // The next launch goes straight to the ad.
        launch();
        // Shown dialogs add up across both launches, so a count still at one means the second
        // launch skipped the dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void firstRunCancelFinishesWithoutMain() {
        CSJSplashActivity splash = launch();
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_permission_tv_cancel).performClick();
        assertTrue(splash.isFinishing());
        assertNull(shadowOf(splash).getNextStartedActivity());
        assertTrue(UserDataCacheManager.getInstance().isFirst());
    }

    @Test
    public void adsClosedOpensMainAtOnce() {
        UserDataCacheManager.getInstance().setFirst();
        UserDataCacheManager.getInstance().setCloseAd(true);
        assertOpenedMain(launch());
    }

    @Test
    public void afterTwoCsjShowsGdtSplashShowsAndItsDismissalOpensMain() {
        UserDataCacheManager.getInstance().setFirst();
        MyApplication.showkp1 = 2;
        CSJSplashActivity splash = launch();
        FrameLayout container = splash.findViewById(R.id.splash_container_csj);
        waitFor(() -> findByText(container, "AD") != null);
        // A count of 2 or more picks the other splash, which must hold main back until Skip is
        // tapped.
        assertNull(shadowOf(splash).getNextStartedActivity());
        findByText(container, "Skip").performClick();
        assertOpenedMain(splash);
    }

    @Test
    public void destroyedSplashDisposesAndDropsItsPendingTimers() {
        UserDataCacheManager.getInstance().setFirst();
        ActivityController<CSJSplashActivity> controller = start();
        // Copied because destroy empties the shared static list; a non-first run has two timers
        // pending after setup.
        List<Disposable> timers = new ArrayList<>(CSJSplashActivity.disposables);
        assertEquals(2, timers.size());
        controller.pause().stop().destroy();
        assertTrue(CSJSplashActivity.disposables.isEmpty());
        for (Disposable timer : timers) {
            assertTrue(timer.isDisposed());
        }
    }

    @Test
    public void sdkReadyAfterTheFallbackLoadDoesNotLoadTheSplashAgain() throws Exception {
        // The app started before the agreement was stored, so the ad SDK is not started yet.
        UserDataCacheManager.getInstance().setFirst();
        launch();
        waitFor(() -> MyApplication.showkp1 == 1);
        MyApplication.getInstance().initConfig();
        // A fixed sleep is used instead of waitFor because the expected result is that nothing
        // changes. It gives the SDK start callback time to post before idleMain runs it.
        Thread.sleep(500);
        idleMain();
        // Still 1: the late SDK success did not load and show a second splash.
        assertEquals(1, MyApplication.showkp1);
    }
}

/*
 * Checks the buttons and modality of LogoutAdDialogView. Back and outside taps leave it shown.
 * Cancel dismisses it, empties its ad container and calls the finish listener. Commit dismisses it
 * and calls the dismiss listener, and commit also works with no listeners set.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.xinyao.screenrecorder.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LogoutAdDialogViewTest extends AppTestCase {

    @Test
    public void buttonsDismissAndCallTheirListeners() {
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LogoutAdDialogView dialog = new LogoutAdDialogView(activity);
        // calls[0] counts finish callbacks and calls[1] counts dismiss callbacks; an array lets
        // the lambdas change them.
        int[] calls = new int[2];
        dialog.setOnClickFinishListener(() -> calls[0]++);
        dialog.setOnClickDismissListener(() -> calls[1]++);

        dialog.show();
        assertTrue(dialog.isAttachedToWindow());
        // Neither the back key nor a tap outside dismisses it.
        View backdrop = (View) dialog.getParent();
        backdrop.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        backdrop.performClick();
        assertTrue(dialog.isAttachedToWindow());

        FrameLayout flAd = dialog.findViewById(R.id.layout_logout_ad_dialog_flAd);
        // A dummy child proves that cancel clears flAd.
        flAd.addView(new View(activity));
        dialog.findViewById(R.id.layout_logout_ad_dialog_tv_cancel).performClick();
        assertFalse(dialog.isAttachedToWindow());
        assertEquals(0, flAd.getChildCount());
        assertEquals(1, calls[0]);
        assertEquals(0, calls[1]);

        dialog.show();
        dialog.findViewById(R.id.layout_logout_ad_dialog_tv_commit).performClick();
        assertFalse(dialog.isAttachedToWindow());
        assertEquals(1, calls[0]);
        assertEquals(1, calls[1]);

        // With no listeners set, commit must still dismiss instead of failing.
        LogoutAdDialogView bare = new LogoutAdDialogView(activity);
        bare.show();
        bare.findViewById(R.id.layout_logout_ad_dialog_tv_commit).performClick();
        assertNotNull(bare.flAd);
        assertFalse(bare.isAttachedToWindow());
    }
}

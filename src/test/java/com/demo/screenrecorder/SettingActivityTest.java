/*
 * Opens SettingActivity anew before each test and checks the defaults it shows, the quality and
 * rate popups, the sound switch, the privacy and feedback intents, and back. Each choice is
 * checked both on screen and in SharedPrefUtil under quality, rate or voice. A chosen popup row
 * shows green text with a visible check.
 */
package com.demo.screenrecorder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.Switch;
import android.widget.TextView;

import com.demo.screenrecorder.util.SharedPrefUtil;
import com.xinyao.screenrecorder.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest extends AppTestCase {
    /**
     * parseColor and getCurrentTextColor both give ARGB ints, so the full opaque form compares
     * directly.
     */
    private static final int GREEN = Color.parseColor("#ff00d464");
    private static final int GREY = Color.parseColor("#ffe8e8e8");
    private SettingActivity activity;

    @Before
    public void open() {
        // Preferences are fresh for each test, so each one starts from HD, 8Mbps and sound on.
        activity = Robolectric.buildActivity(SettingActivity.class).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private PopupWindow openPopup(int buttonId) {
        activity.findViewById(buttonId).performClick();
        // The popup is read from the application shadow, so it must be the latest one shown in
        // this test.
        PopupWindow popup = shadowOf(activity.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        return popup;
    }

    private static void assertChosen(View popup, int textId, int checkId, boolean chosen) {
        assertEquals(chosen ? GREEN : GREY, ((TextView) popup.findViewById(textId)).getCurrentTextColor());
        // An unchosen check must be exactly INVISIBLE; GONE fails this assert.
        assertEquals(chosen ? View.VISIBLE : View.INVISIBLE, popup.findViewById(checkId).getVisibility());
    }

    @Test
    public void opensWithStoredOrDefaultChoices() {
        assertEquals("HD", text(R.id.text_setting_quality));
        assertEquals("8Mbps", text(R.id.text_setting_rate));
        assertTrue(((Switch) activity.findViewById(R.id.switch_setting_voice)).isChecked());
        String storage = text(R.id.text_storage);
        // Free space varies by machine, so only the fixed label parts are checked.
        assertTrue(storage.startsWith(activity.getString(R.string.memory_remaining)));
        assertTrue(storage.contains(activity.getString(R.string.can_also_record)));
        assertEquals(MyApplication.mStorageDir, text(R.id.path));
    }

    @Test
    public void qualityChoiceIsStoredAndShownAndCloseDismisses() {
        PopupWindow popup = openPopup(R.id.img_click_setting_quality);
        View list = popup.getContentView();
        // With nothing stored, the 720P row is preselected, which matches the HD label.
        assertChosen(list, R.id.text_click_720P, R.id.img_720P, true);
        list.findViewById(R.id.text_click_1080P).performClick();
        assertChosen(list, R.id.text_click_1080P, R.id.img_1080P, true);
        assertChosen(list, R.id.text_click_720P, R.id.img_720P, false);
        // The 1080P row stores and shows Blu-ray, so row ids and stored labels differ.
        assertEquals("Blu-ray", SharedPrefUtil.getString("quality"));
        assertEquals("Blu-ray", text(R.id.text_setting_quality));
        list.findViewById(R.id.img_click_close_quality).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void rateChoiceIsStoredAndShownAndCloseDismisses() {
        PopupWindow popup = openPopup(R.id.img_click_setting_coderate);
        View list = popup.getContentView();
        assertChosen(list, R.id.text_click_8Mbps, R.id.img_8Mbps, true);
        list.findViewById(R.id.text_click_12Mbps).performClick();
        assertChosen(list, R.id.text_click_12Mbps, R.id.img_12Mbps, true);
        assertChosen(list, R.id.text_click_8Mbps, R.id.img_8Mbps, false);
        // The rate rows store their own labels, such as 12Mbps.
        assertEquals("12Mbps", SharedPrefUtil.getString("rate"));
        assertEquals("12Mbps", text(R.id.text_setting_rate));
        list.findViewById(R.id.img_click_close_rate).performClick();
        assertFalse(popup.isShowing());
    }

    @Test
    public void soundSwitchStoresOff() {
        activity.findViewById(R.id.switch_setting_voice).performClick();
        // The switch starts on, so one click turns it off; the default of true makes this pass
        // only if false was actually written.
        assertFalse(SharedPrefUtil.getBoolean("voice", true));
    }

    @Test
    public void privacyOpensPolicyAndFeedbackOpensMailChooser() {
        activity.findViewById(R.id.ys).performClick();
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(Uri.parse(MyApplication.PRIVACY), view.getData());

        activity.findViewById(R.id.fk1).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        // Feedback wraps a SEND intent in a chooser; the message/rfc822 type limits the choice to
        // apps that handle mail.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, mail.getAction());
        assertEquals("message/rfc822", mail.getType());
    }

    @Test
    public void backFinishes() {
        activity.findViewById(R.id.img_click_setting_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

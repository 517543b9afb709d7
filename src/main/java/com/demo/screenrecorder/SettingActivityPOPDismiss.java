package com.demo.screenrecorder;

import android.widget.PopupWindow;

/**
 * The quality popup's dismiss listener; dismissing needs no further work.
 */
public final class SettingActivityPOPDismiss implements PopupWindow.OnDismissListener {
    public static final SettingActivityPOPDismiss INSTANCE = new SettingActivityPOPDismiss();

    private SettingActivityPOPDismiss() {
    }

    @Override
    public void onDismiss() {
    }
}

/*
 * Stand-in for the XPopup library, which is not served: only the members this app calls (see
 * README).
 */
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A popup at the bottom of its activity's window, over a dimmed backdrop.
 */
public abstract class BottomPopupView extends FrameLayout {
    protected PopupInfo popupInfo = new PopupInfo();
    private FrameLayout backdrop;

    public BottomPopupView(Context context) {
        super(context);
    }

    protected abstract int getImplLayoutId();

    /**
     * Create hook: runs once, before the first show; inflates the popup's layout into it.
     */
    protected void onCreate() {
        LayoutInflater.from(getContext()).inflate(getImplLayoutId(), this, true);
    }

    /**
     * Dismiss hook: runs after the popup has left the window.
     */
    protected void onDismiss() {
    }

    public BottomPopupView show() {
        if (backdrop == null) {
            onCreate();
            backdrop = new FrameLayout(getContext());
            backdrop.setBackgroundColor(Color.argb(0x80, 0, 0, 0));
            backdrop.setOnClickListener(v -> {
                if (popupInfo.isDismissOnTouchOutside) {
                    dismiss();
                }
            });
            backdrop.setFocusableInTouchMode(true);
            backdrop.setOnKeyListener((v, keyCode, event) -> {
                if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) {
                    return keyCode == KeyEvent.KEYCODE_BACK;
                }
                if (popupInfo.isDismissOnBackPressed) {
                    dismiss();
                }
                return true;
            });
            setClickable(true);
            backdrop.addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
        if (backdrop.getParent() == null) {
            ViewGroup content = ((Activity) getContext()).findViewById(android.R.id.content);
            content.addView(backdrop, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            backdrop.requestFocus();
        }
        return this;
    }

    public void dismiss() {
        if (backdrop != null && backdrop.getParent() != null) {
            ((ViewGroup) backdrop.getParent()).removeView(backdrop);
            onDismiss();
        }
    }
}

/*
 * Shows short or long toasts through one shared Toast object, so a new message replaces the text
 * of the toast already showing instead of queueing another. The first call creates the object,
 * from the application context or from the context given to the two-argument showShort. Later
 * calls only change its duration and text before showing it.
 */
package com.demo.screenrecorder.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.widget.Toast;

import com.demo.screenrecorder.MyApplication;

@SuppressLint("ShowToast")
public class ToastUtil {

    /**
     * Each method sets its own duration on the shared toast before showing it.
     */
    private static Toast mShortToast;

    public static void showLong(CharSequence sequence) {
        if (mShortToast == null) {
            mShortToast = Toast.makeText(MyApplication.getContext(), sequence, Toast.LENGTH_LONG);
        }
        // The duration is reset on every call because the shared toast may have been created by a
        // method that used the other length.
        mShortToast.setDuration(Toast.LENGTH_LONG);
        mShortToast.setText(sequence);
        mShortToast.show();
    }

    /**
     * The given context is used only when no toast exists yet; after that it is ignored.
     */
    public static void showShort(Context context, CharSequence sequence) {
        if (mShortToast == null) {
            mShortToast = Toast.makeText(context, sequence, Toast.LENGTH_SHORT);
        }
        mShortToast.setDuration(Toast.LENGTH_SHORT);
        mShortToast.setText(sequence);
        mShortToast.show();
    }

    public static void showShort(CharSequence sequence) {
        if (mShortToast == null) {
            mShortToast = Toast.makeText(MyApplication.getContext(), sequence, Toast.LENGTH_SHORT);
        }
        mShortToast.setDuration(Toast.LENGTH_SHORT);
        mShortToast.setText(sequence);
        mShortToast.show();
    }
}

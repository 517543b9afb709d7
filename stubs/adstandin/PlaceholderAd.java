/*
 * Stand-in helper shared by the ad SDK stand-ins in stubs/: the placeholder an ad shows in place
 * of real ad content. Not part of any SDK.
 */
package adstandin;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class PlaceholderAd {
    private PlaceholderAd() {
    }

    /**
     * A solid shape with the word AD, and a control in its top corner labelled controlText that
     * runs onControl when tapped.
     */
    public static FrameLayout create(Context context, String controlText, Runnable onControl) {
        FrameLayout ad = new FrameLayout(context);
        ad.setBackgroundColor(Color.rgb(0xff, 0xb3, 0x00));
        TextView word = new TextView(context);
        word.setText("AD");
        word.setTextColor(Color.BLACK);
        word.setTextSize(32);
        ad.addView(word, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        TextView control = new TextView(context);
        control.setText(controlText);
        control.setTextColor(Color.WHITE);
        control.setBackgroundColor(Color.DKGRAY);
        control.setPadding(24, 12, 24, 12);
        control.setOnClickListener(v -> onControl.run());
        ad.addView(control, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        ad.setMinimumHeight(200);
        return ad;
    }

    /**
     * Runs r later on the main thread, as the SDKs deliver their callbacks.
     */
    public static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }
}

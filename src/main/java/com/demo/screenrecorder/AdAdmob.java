/*
 * Holds a progress dialog that Ad_Popup shows as a cancelable, indeterminate popup; the
 * constructor, FullscreenAd and BannerAd accept their arguments and perform no work.
 */
package com.demo.screenrecorder;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.widget.RelativeLayout;

public class AdAdmob
{
    ProgressDialog progressDialog;

    public AdAdmob(final Activity activity)
    {
    }

    private void Ad_Popup(Context context)
    {
        this.progressDialog = ProgressDialog.show(context, "", "Ad Loading . . .", true);
        // Lets back press close the loading popup.
        this.progressDialog.setCancelable(true);
        this.progressDialog.show();
    }

    public void FullscreenAd(Activity activity)
    {
    }

    public void BannerAd(RelativeLayout bannerContainer, Activity activity)
    {
    }
}

package com.demo.screenrecorder;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.demo.screenrecorder.common.UserDataCacheManager;
import com.xinyao.screenrecorder.R;

/**
 * Says what the app asks for on first run. Agreeing marks the first run done, so later launches
 * skip it; cancelling leaves it to show again.
 */
public class PermissionRequestDialog extends Dialog {
    private final DialogCallback callback;

    public interface DialogCallback {
        void onCancel();

        void onSubmit();
    }

    public PermissionRequestDialog(Context context, DialogCallback callback) {
        super(context);
        this.callback = callback;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_permission_request);
        setCancelable(false);
        findViewById(R.id.dialog_permission_tv_cancel).setOnClickListener(v -> callback.onCancel());
        findViewById(R.id.dialog_permission_tv_agree).setOnClickListener(v -> {
            UserDataCacheManager.getInstance().setFirst();
            callback.onSubmit();
        });
    }
}

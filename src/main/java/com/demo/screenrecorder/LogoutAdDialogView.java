/*
 * Bottom popup with an ad container and two buttons: cancel dismisses and then calls
 * FinishListener.onClose, while commit dismisses and then calls DismissListener.onDismiss.
 * onCreate turns off drag, back press and outside touch, so only the buttons close it. The
 * listeners are optional and read at click time, so they can be set any time before a click.
 */
package com.demo.screenrecorder;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.lxj.xpopup.core.BottomPopupView;
import com.xinyao.screenrecorder.R;

public class LogoutAdDialogView extends BottomPopupView {
    private final Context mContext;
    /**
     * Looked up in onCreate and emptied in onDismiss, so ad views do not outlive a dismissal.
     */
    FrameLayout flAd;
    TextView tvCancel;
    TextView tvCommit;
    private DismissListener dismissListener;
    private FinishListener finishListener;

    public LogoutAdDialogView(@NonNull Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 禁止拖动、返回键和点击外部关闭弹窗
        popupInfo.enableDrag = false;

        popupInfo.isDismissOnBackPressed = false;
        popupInfo.isDismissOnTouchOutside = false;

        Log.i("ttttttt", "LogoutAdDialogView");

        flAd = findViewById(R.id.layout_logout_ad_dialog_flAd);
        tvCancel = findViewById(R.id.layout_logout_ad_dialog_tv_cancel);
        tvCancel.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss() runs before the listener, so the callback fires while the popup is
                // already closing.
                dismiss();
                if (finishListener != null) {
                    finishListener.onClose();
                }
            }
        });
        tvCommit = findViewById(R.id.layout_logout_ad_dialog_tv_commit);
        tvCommit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Despite the setter name setOnClickDismissListener, this listener belongs to the
                // commit button, not to every dismissal.
                dismiss();
                if (dismissListener != null) {
                    dismissListener.onDismiss();
                }
            }
        });
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.layout_logout_ad_dialog;
    }


    /**
     * flAd is null when onCreate() never ran, hence the check. The container is emptied before
     * super.onDismiss() is called.
     */
    @Override
    protected void onDismiss() {
        if (flAd != null) {
            flAd.removeAllViews();
        }
        super.onDismiss();
    }

    /**
     * Called only from the commit button's click handler; a null listener makes that click just
     * dismiss.
     */
    public void setOnClickDismissListener(DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }
    /**
     * Called only from the cancel button's click handler.
     */
    public void setOnClickFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }


    public interface DismissListener {
        void onDismiss();
    }
    public interface FinishListener {
        void onClose();
    }
}

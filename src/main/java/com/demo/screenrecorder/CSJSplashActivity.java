/*
 * Launch screen that may first ask for permission consent, then shows a splash ad and moves on to
 * MainActivity. loadSplashAd gates on SUtils.isCanAd, then either uses the com.qq.e SplashAD
 * directly or waits on TTAdManagerHolder init through two timers before loadSplashAd2 requests a
 * TTAdSdk splash. A failed render, or a failed SDK config callback, falls back to the com.qq.e ad.
 * Timers live in the static disposables list that onDestroy cancels, and the container and context
 * are static, so the static navigation helpers and listener can reach them.
 */
package com.demo.screenrecorder;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.demo.screenrecorder.common.UserDataCacheManager;
import com.demo.screenrecorder.utils.DisplayUtil;
import com.demo.screenrecorder.utils.SUtils;
import com.demo.screenrecorder.utils.TTAdManagerHolder;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.xinyao.screenrecorder.R;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class CSJSplashActivity extends Activity {
    /**
     * Load timeout in milliseconds passed to loadSplashAd; the com.qq.e ad uses its own 3000 ms
     * fetch delay in loadTx.
     */
    private static final int AD_TIME_OUT = 4000;
    private static final String TAG = "SplashActivity";
    /**
     * Static, so the list is shared by every instance; onDestroy disposes and empties it.
     */
    protected static ArrayList<Disposable> disposables = new ArrayList<>();
    /**
     * Static fields set in onCreate, so each new instance overwrites them and navigation always
     * targets the latest activity.
     */
    private static FrameLayout mSplashContainer;
    private static Context mContext;
    private PermissionRequestDialog dialog;
    private SplashAD splashAD;
    private String txposId = "YOUR_GDT_POS_ID";
    private String csjId = "YOUR_CSJ_CODE_ID";
    /**
     * Installed as the init callback only when init had not finished at the 500 ms check. Success
     * loads via a 10 ms timer moved onto the main thread; failure calls loadTx on whichever thread
     * delivers it.
     */
    private final TTAdSdk.Callback mSettingConfigCallback = new TTAdSdk.Callback() {
        @Override
        public void success() {
            // The timer is kept in disposables so onDestroy can cancel it if the activity is
            // destroyed first.
            disposables.add(Observable.timer(10, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(
                    new DisposableObserver<Long>() {
                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onNext(Long aLong) {
                            Log.d(TAG,"load ad mSettingConfigCallback success ...");
                            loadSplashAd2();
                        }
                    }
            ));
        }

        @Override
        public void fail(int code, String msg) {
            Log.d(TAG,"load ad mSettingConfigCallback fail ...");
            loadTx();
        }
    };

    private void checkFirst() {
        // On first run, cancel finishes without showing any ad, while submit runs initConfig
        // before loadSplashAd, so config setup always precedes that first load.
        if (UserDataCacheManager.getInstance().isFirst()) {
            dialog = new PermissionRequestDialog(this, new PermissionRequestDialog.DialogCallback() {
                @Override
                public void onCancel() {
                    dialog.dismiss();
                    finish();
                }

                @Override
                public void onSubmit() {
                    dialog.dismiss();
                    MyApplication.getInstance().initConfig();
                    loadSplashAd();
                }
            });
            // Attributes are changed before show(), shifting the dialog up 200 px from where its
            // gravity would place it.
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.x = 0;    //设置x坐标
            lp.y = -200;    //设置y坐标
            dialogWindow.setAttributes(lp);
            dialog.show();
        } else {
            loadSplashAd();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_csj_splash);
        mSplashContainer = findViewById(R.id.splash_container_csj);
        // Set before checkFirst because every navigation path reads mContext.
        mContext = this;
        checkFirst();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialog != null) {
            dialog.dismiss();
        }
        // Dropping the init callback stops a late init success from loading an ad into this
        // destroyed activity.
        TTAdManagerHolder.setInitCallback(null);
        // Disposing cancels timers that have not fired yet; clear() then empties the shared static
        // list for the next instance.
        for (Disposable disposable : disposables) {
            disposable.dispose();
        }
        disposables.clear();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    /**
     * Passed into the MediationAdSlot that loadSplashAd2 builds.
     */
    MediationSplashRequestInfo mediationRequestInfo = new MediationSplashRequestInfo("pangle", "YOUR_PANGLE_APP_ID", "YOUR_PANGLE_CODE_ID", "") {
    };

    private static void goToMainActivity() {
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
    }

    private static void goToMainActivity2() {
        // The cast needs mContext to be an Activity; onCreate guarantees this by storing the
        // activity itself.
        Intent intent = new Intent(mContext, MainActivity.class);
        mContext.startActivity(intent);
        ((Activity) mContext).finish();
    }

    private void loadTx() {
        // Creates a fresh SplashAD with a 3000 ms fetch delay on each call; txAdListener handles
        // navigation afterwards.
        splashAD = createTxSplashAd(this, txposId, txAdListener, 3000);
        splashAD.showFullScreenAd(mSplashContainer);
    }

    /**
     * Both dismissal and no-fill go to MainActivity, so this fallback leaves the splash once the
     * ad is done or absent.
     */
    SplashADListener txAdListener = new SplashADListener() {
        @Override
        public void onADDismissed() {
            Log.i(TAG, "onADDismissed");
            goToMainActivity2();
        }

        @Override
        public void onNoAD(AdError error) {
            Log.i(TAG, "onNoAD");
            goToMainActivity2();
        }

        @Override
        public void onADPresent() {
            Log.i("onADPresent", "onADPresent");
        }

        @Override
        public void onADClicked() {

        }

        @Override
        public void onADTick(long l) {

        }

        @Override
        public void onADExposure() {
            Log.i("onADExposure", "onADExposure");
        }

        @Override
        public void onADLoaded(long l) {
            Log.i("onADLoaded", "onADLoaded");
        }
    };


    private void showToast(String msg) {
        Log.d(TAG, "showToast..." + msg);
    }

    protected SplashAD createTxSplashAd(Activity activity, String posId, SplashADListener adListener, Integer fetchDelay) {
        // A null delay is passed to SplashAD as 0.
        return new SplashAD(activity, posId, adListener, fetchDelay == null ? 0 : fetchDelay);
    }


    public void loadSplashAd() {

        // When ads are not allowed, skip straight to MainActivity.
        if (!SUtils.isCanAd()) {
            goToMainActivity2();
            return;
        }

        Log.d(TAG, "showkp1 ..." + MyApplication.showkp1);
        // onSplashAdShow increments showkp1, so once it exceeds 1 (for example 2 after two shows),
        // splashes skip the TTAdSdk path and go to loadTx.
        if (MyApplication.showkp1 > 1) {
            loadTx();
        } else {
            // After 500 ms, load at once if init has succeeded; otherwise register
            // mSettingConfigCallback so success or failure drives the load.
            disposables.add(Observable.timer(500, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Long>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            if (TTAdManagerHolder.isIsInitSuccess()) {
                                Log.d(TAG, "load ad 当前config配置存在，直接加载广告");
                                loadSplashAd2();
                            } else {
                                Log.d(TAG, "load ad 当前config配置不存在，正在请求config配置....");
                                TTAdManagerHolder.setInitCallback(mSettingConfigCallback);
                            }
                        }
                    }
                    ));
            // At 3000 ms, load only if init still has not succeeded. A success that arrives
            // between 500 and 3000 ms leaves loading to the callback; one that arrives later
            // finds the callback dropped, so the splash is not loaded twice.
            disposables.add(Observable.timer(3000, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribeWith(new DisposableObserver<Long>() {
                        @Override
                        public void onComplete() {
                        }

                        @Override
                        public void onError(Throwable e) {
                        }

                        @Override
                        public void onNext(Long aLong) {
                            Log.d(TAG, "load ad TTAdManagerHolder.isIsInitSuccess()" + TTAdManagerHolder.isIsInitSuccess());
                            if (!TTAdManagerHolder.isIsInitSuccess()) {
                                TTAdManagerHolder.setInitCallback(null);
                                loadSplashAd2();
                            }
                        }
                    }
                    ));
        }
    }

    public void loadSplashAd2() {
        // Checked again because this is also reached from the callback and timers, not only from
        // loadSplashAd.
        if (!SUtils.isCanAd()) {
            goToMainActivity2();
            return;
        }
        TTAdNative mTTAdNative = TTAdSdk.getAdManager().createAdNative(this);

        // Screen pixel size becomes the accepted image size, so the ad is requested full-screen.
        int width = DisplayUtil.getScreenWidth(CSJSplashActivity.this);
        int height = DisplayUtil.getScreenHeight(CSJSplashActivity.this);

        //创建开屏广告请求参数AdSlot

        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(csjId)
                .setImageAcceptedSize(width, height)
                .setMediationAdSlot(new MediationAdSlot.Builder().setMediationSplashRequestInfo(mediationRequestInfo).setUseSurfaceView(true).build())
                .build();
        // One listener per load, attached only after rendering succeeds.
        SplashAdListener listener = new SplashAdListener(this);

        //请求广告，调用开屏广告异步请求接口，对请求回调的广告作渲染处理
        mTTAdNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                // Shown in the static container found in onCreate.
                ad.showSplashView(mSplashContainer);


                ad.setSplashAdListener(listener);
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                showToast(error.getMsg());
                loadTx();
            }
        }, AD_TIME_OUT);
    }

    /**
     * Static nested class that holds the activity only through a WeakReference; it navigates using
     * the static mContext.
     */
    public static class SplashAdListener implements CSJSplashAd.SplashAdListener {
        public WeakReference<Activity> mContextRef;

        public SplashAdListener(Activity context) {
            mContextRef = new WeakReference<>(context);
        }

        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdShow");
            // This counter is what loadSplashAd compares to choose the loadTx path.
            MyApplication.showkp1++;
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            Log.d(TAG, "onAdClicked");
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int closeType) {
            Log.d(TAG, "onSplashAdClose");
            goToMainActivity2();
        }
    }
}

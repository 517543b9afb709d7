package com.demo.screenrecorder;

import android.app.Application;
import android.content.Context;
import android.os.Environment;

import com.demo.screenrecorder.common.UserDataCacheManager;
import com.demo.screenrecorder.utils.DemoHelper;
import com.demo.screenrecorder.utils.TTAdManagerHolder;

import java.io.File;

public class MyApplication extends Application {
    /**
     * How many CSJ splash ads have been shown; from 2 on the splash uses GDT.
     */
    public static int showkp1 = 0;
    public static String PRIVACY = "https://privacy.example/screenrecorder.html";
    /**
     * The folder recordings are saved in.
     */
    public static String mStorageDir;
    private static MyApplication instance;

    public static MyApplication getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        mStorageDir = new File(Environment.getExternalStorageDirectory(), "ScreenRecorder").getAbsolutePath();
        // On first run the SDKs start only after the user agrees in CSJSplashActivity.
        if (!UserDataCacheManager.getInstance().isFirst()) {
            initConfig();
        }
    }

    public void initConfig() {
        TTAdManagerHolder.init(this);
        new DemoHelper().getDeviceIds(this);
    }
}

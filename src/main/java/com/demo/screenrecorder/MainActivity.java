/*
 * Shows the main screen, opens SettingActivity from the settings control, and on every creation
 * passes itself to AdCommonBizUtils.
 */
package com.demo.screenrecorder;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.demo.screenrecorder.utils.AdCommonBizUtils;
import com.xinyao.screenrecorder.R;

public class MainActivity extends AppCompatActivity {
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        findViewById(R.id.main_setting).setOnClickListener(
                v -> startActivity(new Intent(this, SettingActivity.class)));
        // These calls are what ConversionUploadTest triggers by starting this screen: activation
        // once, or retention once on a later day.
        AdCommonBizUtils.upAct(this);
        AdCommonBizUtils.upActNext(this);
    }
}

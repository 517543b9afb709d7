/*
 * Shows the recorder's settings screen and saves each choice through SharedPrefUtil under the keys
 * "quality", "rate" and "voice". onCreate loads the saved values into the summary labels and the
 * sound switch, shows ads, free storage and the storage path, and wires the buttons. The quality
 * and bit-rate icons open bottom popups built fresh on each tap. A row tap highlights that row,
 * stores its label and updates the matching summary. Both popups are held in one shared field, so
 * the shared click handler can dismiss whichever one is open.
 */
package com.demo.screenrecorder;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.demo.screenrecorder.util.EventHelper;
import com.demo.screenrecorder.util.SharedPrefUtil;
import com.xinyao.screenrecorder.R;

import java.io.File;

//设置页面
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Tapping these opens the actions set in onCreate: back, the quality popup or the bit-rate
     * popup.
     */
    private ImageView img_click_setting_back, img_click_setting_quality, img_click_setting_coderate;
    /**
     * Set to the activity itself in onCreate and used by the privacy listener to start the browser
     * intent.
     */
    private Context mContext;
    /**
     * Holds only the most recently built popup, since each show method overwrites it. The close
     * case in onClick dismisses whatever this points at.
     */
    private PopupWindow mPopWindow;

    /**
     * Row labels inside the popups. They stay null until the matching show method inflates its
     * popup, and each later call rebinds them to the newest popup's views.
     */
    private TextView text_click_360P, text_click_480P, text_click_720P, text_click_1080P,
            text_click_12Mbps, text_click_8Mbps, text_click_6Mbps, text_click_5Mbps, text_click_4Mbps, text_click_3Mbps, text_click_2Mbps, text_click_1Mbps;
    /**
     * Close buttons and per-row check markers of the popups. Like the row labels, they are bound
     * only when a popup is built.
     */
    private ImageView img_click_close_quality, img_click_close_rate, img_360P, img_480P, img_720P, img_1080P,
            img_12Mbps, img_8Mbps, img_6Mbps, img_5Mbps, img_4Mbps, img_3Mbps, img_2Mbps, img_1Mbps;
    /**
     * Summary label for the saved quality and the free-space label, both set once in onCreate. The
     * quality label is set again after each quality choice.
     */
    private TextView text_setting_quality, text_storage;
    /**
     * Reflects and writes the "voice" preference. Its default is on when nothing is saved.
     */
    private Switch switch_setting_voice;
    private TextView privacyButton;
    private LinearLayout feedbackButton;
    private TextView feedbackText;
    /**
     * Shows MyApplication.mStorageDir as it stands when onCreate runs.
     */
    private TextView path;
    /**
     * Summary label for the saved bit rate, refreshed by every rate row listener.
     */
    private TextView text_setting_rate;

    /**
     * Binds views, fills the labels from saved state and registers every listener; no popup exists
     * until an icon is tapped.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        mContext = this;
        //广告
        AdAdmob admobAd = new AdAdmob(this);
        // The banner goes into the layout's banner container, and a full-screen ad is requested
        // each time this screen is created.
        RelativeLayout mAdView = findViewById(R.id.banner);
        admobAd.BannerAd(mAdView, this);
        admobAd.FullscreenAd(this);
        switch_setting_voice = findViewById(R.id.switch_setting_voice);
        img_click_setting_back = findViewById(R.id.img_click_setting_back);
        img_click_setting_quality = findViewById(R.id.img_click_setting_quality);
        img_click_setting_coderate = findViewById(R.id.img_click_setting_coderate);
        text_setting_quality = findViewById(R.id.text_setting_quality);
        feedbackButton = findViewById(R.id.fk1);
        privacyButton = findViewById(R.id.ys);
        feedbackText = findViewById(R.id.fk);

        // The "HD" and "8Mbps" fallbacks apply only when nothing has been saved. The listeners
        // read back with the same defaults, so changing one here without the others would make the
        // labels disagree.
        text_setting_quality.setText(SharedPrefUtil.getString("quality", "HD"));
        text_setting_rate = findViewById(R.id.text_setting_rate);
        text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
        text_storage = findViewById(R.id.text_storage);
        //获取剩余空间
        File dirfile =
                new File(
                        Environment.getExternalStorageDirectory()
                                .getAbsolutePath()); // 获取绝对路径
        // getFreeSpace returns a byte count, or 0 when the path does not name a partition, in
        // which case the label shows a zero size.
        long lastAvailaleSpace = dirfile.getFreeSpace(); // 剩余的空间
        // Formatter turns the byte count into a readable size, for example roughly 1.5 GB for
        // 1,500,000,000 bytes. The same formatted value fills both parts of the message.
        text_storage.setText(
                getString(R.string.memory_remaining)
                        + Formatter.formatFileSize(SettingActivity.this, lastAvailaleSpace)
                        + "，"
                        + getString(R.string.can_also_record)
                        + Formatter.formatFileSize(SettingActivity.this, lastAvailaleSpace));

        // Back only closes this screen; each preference is already saved as it is chosen, so
        // nothing needs to be written on exit.
        img_click_setting_back.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                });
        // Logs the analytics event before building and showing the quality popup.
        img_click_setting_quality.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventHelper.getInstance().onEvent("Recording quality selection");
                        showQualityPopupWindow();
                    }
                });
        // Unlike the quality icon, this one logs no event and goes straight to building the rate
        // popup.
        img_click_setting_coderate.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showRatePopupWindow();
                    }
                });

        // Opens the privacy URL from MyApplication.PRIVACY through a view intent.
        privacyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The system picks whichever app handles the privacy URL's scheme.
                intent.setAction(Intent.ACTION_VIEW);
                Uri content_url = Uri.parse(MyApplication.PRIVACY);
                intent.setData(content_url);
                mContext.startActivity(intent);
            }
        });
        // Builds a send intent typed as a mail message, so the chooser lists mail-capable apps,
        // with the recipient, copy, subject and body filled in.
        feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] tos = {"feedback@mail.example"};
                String[] ccs = {"feedback@mail.example"};
                Intent email = new Intent(Intent.ACTION_SEND);
                email.setType("message/rfc822");
                // 设置邮件地址
                email.putExtra(Intent.EXTRA_EMAIL, tos);
                email.putExtra(Intent.EXTRA_CC, ccs);
                // 设置邮件标题
                email.putExtra(Intent.EXTRA_SUBJECT, "这是邮件的主题部分");
                // 设置邮件内容
                email.putExtra(Intent.EXTRA_TEXT, "这是邮件的正文部分");
                // Wrapping in a chooser makes the system ask which mail app to use each time
                // instead of going straight to a default app.
                startActivity(Intent.createChooser(email, "请选择邮件类应用"));
            }
        });
        // The saved state is applied before the listener is attached, so restoring it neither logs
        // an event nor rewrites the preference.
        switch_setting_voice.setChecked(SharedPrefUtil.getBoolean("voice", true));
        switch_setting_voice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Mirrors isChecked. Each branch also logs an on or off event before the value is
                // saved.
                boolean voice_play = false;
                if (isChecked) {
                    voice_play = true;
                    EventHelper.getInstance().onEvent("sound recording on");
                } else {
                    voice_play = false;
                    EventHelper.getInstance().onEvent("sound recording off");
                }
                // Writes on every toggle, so the saved value always matches the switch as the user
                // last left it.
                SharedPrefUtil.putBoolean("voice", voice_play);
            }
        });
        // Shows the storage path as a plain string; it is not refreshed while this screen stays
        // open.
        path = findViewById(R.id.path);
        path.setText(MyApplication.mStorageDir);
    }

    /**
     * Shared handler for the four quality rows and both popup close buttons; the rate rows have
     * their own listeners. Each case only touches views bound by the popup that registered it, so
     * it cannot run before that popup is built.
     */
    @Override
    public void onClick(View v) {
        // Ids not matched by any case fall through with no effect.
        switch (v.getId()) {
            // In each quality case the chosen row gets the highlight colour and its marker, and
            // the other three get the neutral colour and hidden markers, so exactly one row looks
            // selected.
            case R.id.text_click_360P:
                text_click_360P.setTextColor(Color.parseColor("#ff00d464"));
                text_click_480P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_720P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1080P.setTextColor(Color.parseColor("#ffe8e8e8"));
                img_360P.setVisibility(View.VISIBLE);
                img_480P.setVisibility(View.INVISIBLE);
                img_720P.setVisibility(View.INVISIBLE);
                img_1080P.setVisibility(View.INVISIBLE);
                // The stored label is not the row's resolution: 360P is saved as "Smooth", 480P as
                // "SD", 720P as "HD" and 1080P as "Blu-ray".
                SharedPrefUtil.putString("quality", "Smooth");
                // Reads the value back rather than using the literal, so the summary shows
                // whatever the preference now holds. Right after the write that is the chosen
                // label, for example "Smooth".
                text_setting_quality.setText(SharedPrefUtil.getString("quality", "HD"));
                break;
            // Same pattern as the 360P case, with an "SD" analytics event logged first.
            case R.id.text_click_480P:
                EventHelper.getInstance().onEvent("SD");
                text_click_480P.setTextColor(Color.parseColor("#ff00d464"));
                text_click_360P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_720P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1080P.setTextColor(Color.parseColor("#ffe8e8e8"));
                img_480P.setVisibility(View.VISIBLE);
                img_360P.setVisibility(View.INVISIBLE);
                img_720P.setVisibility(View.INVISIBLE);
                img_1080P.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("quality", "SD");
                text_setting_quality.setText(SharedPrefUtil.getString("quality", "HD"));
                break;
            // Choosing 720P stores "HD", the same as the fallback, so the summary looks the same
            // as when nothing was ever chosen.
            case R.id.text_click_720P:
                EventHelper.getInstance().onEvent("HD");
                text_click_720P.setTextColor(Color.parseColor("#ff00d464"));
                text_click_480P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_360P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1080P.setTextColor(Color.parseColor("#ffe8e8e8"));
                img_720P.setVisibility(View.VISIBLE);
                img_480P.setVisibility(View.INVISIBLE);
                img_360P.setVisibility(View.INVISIBLE);
                img_1080P.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("quality", "HD");
                text_setting_quality.setText(SharedPrefUtil.getString("quality", "HD"));
                break;
            // Stores "Blu-ray", which is also the name of the analytics event logged for this
            // case.
            case R.id.text_click_1080P:
                EventHelper.getInstance().onEvent("Blu-ray");
                text_click_1080P.setTextColor(Color.parseColor("#ff00d464"));
                text_click_480P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_720P.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_360P.setTextColor(Color.parseColor("#ffe8e8e8"));
                img_1080P.setVisibility(View.VISIBLE);
                img_480P.setVisibility(View.INVISIBLE);
                img_720P.setVisibility(View.INVISIBLE);
                img_360P.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("quality", "Blu-ray");
                Log.e("", "");
                text_setting_quality.setText(SharedPrefUtil.getString("quality", "HD"));
                break;
            // One case serves both close buttons because mPopWindow always refers to the popup
            // that was shown last, whichever kind it is.
            case R.id.img_click_close_quality:
            case R.id.img_click_close_rate:
                mPopWindow.dismiss();
                break;
        }
    }

    /**
     * Inflates a new popup on every call instead of reusing one, so the row and marker fields are
     * rebound to this popup's views each time.
     */
    public void showQualityPopupWindow() {
        View popView = LayoutInflater.from(SettingActivity.this).inflate(R.layout.popview_quality, null);
        // Full width and content height. The last argument makes the popup focusable, so it takes
        // touch and key input while shown.
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(popView);
        // A background drawable together with outside touchability lets taps outside the popup
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击outside后消失
        mPopWindow.setOutsideTouchable(true);
        // Inflates a second copy of the settings layout, which is used only as the parent argument
        // to showAtLocation.
        View rootview = LayoutInflater.from(SettingActivity.this).inflate(R.layout.activity_setting, null);
        text_click_360P = popView.findViewById(R.id.text_click_360P);
        text_click_480P = popView.findViewById(R.id.text_click_480P);
        text_click_720P = popView.findViewById(R.id.text_click_720P);
        text_click_1080P = popView.findViewById(R.id.text_click_1080P);
        img_click_close_quality = popView.findViewById(R.id.img_click_close_quality);
        img_360P = popView.findViewById(R.id.img_360P);
        img_480P = popView.findViewById(R.id.img_480P);
        img_720P = popView.findViewById(R.id.img_720P);
        img_1080P = popView.findViewById(R.id.img_1080P);
        // All four rows and the close button use this activity's onClick, which routes them by
        // view id.
        text_click_360P.setOnClickListener(this);
        text_click_480P.setOnClickListener(this);
        text_click_720P.setOnClickListener(this);
        text_click_1080P.setOnClickListener(this);
        img_click_close_quality.setOnClickListener(this);
        // A single shared dismiss listener instance runs whenever this popup closes, whether by
        // the close button or by a tap outside.
        mPopWindow.setOnDismissListener(SettingActivityPOPDismiss.INSTANCE);
        // Pinned to the bottom edge with zero offsets.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Builds the bit-rate popup the same way as the quality popup, but each of its eight rows gets
     * its own listener instead of going through onClick.
     */
    public void showRatePopupWindow() {
        View popView = LayoutInflater.from(SettingActivity.this).inflate(R.layout.popview_rate, null);
        mPopWindow = new PopupWindow(popView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(popView);
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        //点击outside后消失
        mPopWindow.setOutsideTouchable(true);
        View rootview = LayoutInflater.from(SettingActivity.this).inflate(R.layout.activity_setting, null);
        // All eight row labels and markers must be bound before the listeners below run, because
        // each listener recolours and hides every one of them.
        text_click_12Mbps = popView.findViewById(R.id.text_click_12Mbps);
        text_click_8Mbps = popView.findViewById(R.id.text_click_8Mbps);
        text_click_6Mbps = popView.findViewById(R.id.text_click_6Mbps);
        text_click_5Mbps = popView.findViewById(R.id.text_click_5Mbps);
        text_click_4Mbps = popView.findViewById(R.id.text_click_4Mbps);
        text_click_3Mbps = popView.findViewById(R.id.text_click_3Mbps);
        text_click_2Mbps = popView.findViewById(R.id.text_click_2Mbps);
        text_click_1Mbps = popView.findViewById(R.id.text_click_1Mbps);
        img_click_close_rate = popView.findViewById(R.id.img_click_close_rate);
        img_12Mbps = popView.findViewById(R.id.img_12Mbps);
        img_8Mbps = popView.findViewById(R.id.img_8Mbps);
        img_6Mbps = popView.findViewById(R.id.img_6Mbps);
        img_5Mbps = popView.findViewById(R.id.img_5Mbps);
        img_4Mbps = popView.findViewById(R.id.img_4Mbps);
        img_3Mbps = popView.findViewById(R.id.img_3Mbps);
        img_2Mbps = popView.findViewById(R.id.img_2Mbps);
        img_1Mbps = popView.findViewById(R.id.img_1Mbps);
        // Every rate listener follows the same steps: log an event, highlight its own row and
        // marker, reset the other seven, store its label under "rate" and refresh the summary. For
        // example, tapping 12Mbps stores "12Mbps" and the summary then reads "12Mbps".
        text_click_12Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventHelper.getInstance().onEvent("Bit rate 12");
                text_click_12Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                img_12Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("rate", "12Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        // Choosing 8Mbps stores the same value as the fallback, so the summary matches a fresh
        // install.
        text_click_8Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventHelper.getInstance().onEvent("Bit rate 8");
                text_click_8Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                img_8Mbps.setVisibility(View.VISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("rate", "8Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        // Same steps as the other rows, storing "6Mbps" under "rate".
        text_click_6Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventHelper.getInstance().onEvent("Bit rate 6");
                text_click_6Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                img_6Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("rate", "6Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        // Same steps, storing "5Mbps"; the other seven rows are reset whatever was selected
        // before.
        text_click_5Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventHelper.getInstance().onEvent("Bit rate 5");
                text_click_5Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                img_5Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("rate", "5Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        // Same steps, storing "4Mbps" under "rate".
        text_click_4Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventHelper.getInstance().onEvent("Bit rate 4");
                text_click_4Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                img_4Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("rate", "4Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        // Same steps, storing "3Mbps" under "rate".
        text_click_3Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventHelper.getInstance().onEvent("Bit rate 3");
                text_click_3Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                img_3Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("rate", "3Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        // Same steps, storing "2Mbps" under "rate".
        text_click_2Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventHelper.getInstance().onEvent("Bit rate 2");
                text_click_2Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_1Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                img_2Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);
                img_1Mbps.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("rate", "2Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        // Same steps, storing "1Mbps", the lowest rate offered.
        text_click_1Mbps.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventHelper.getInstance().onEvent("Bit rate 1");
                text_click_1Mbps.setTextColor(Color.parseColor("#ff00d464"));
                text_click_8Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_6Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_5Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_4Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_3Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_2Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                text_click_12Mbps.setTextColor(Color.parseColor("#ffe8e8e8"));
                img_1Mbps.setVisibility(View.VISIBLE);
                img_8Mbps.setVisibility(View.INVISIBLE);
                img_6Mbps.setVisibility(View.INVISIBLE);
                img_5Mbps.setVisibility(View.INVISIBLE);
                img_4Mbps.setVisibility(View.INVISIBLE);
                img_3Mbps.setVisibility(View.INVISIBLE);
                img_2Mbps.setVisibility(View.INVISIBLE);
                img_12Mbps.setVisibility(View.INVISIBLE);
                SharedPrefUtil.putString("rate", "1Mbps");
                text_setting_rate.setText(SharedPrefUtil.getString("rate", "8Mbps"));
            }
        });
        // The close button goes to onClick's shared close case, which dismisses this popup through
        // mPopWindow.
        img_click_close_rate.setOnClickListener(this);
        // Shown at the bottom like the quality popup, after every row listener has been attached.
        mPopWindow.showAtLocation(rootview, Gravity.BOTTOM, 0, 0);
    }
}

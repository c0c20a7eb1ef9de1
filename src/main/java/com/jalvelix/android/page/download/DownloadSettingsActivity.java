/*
 * Shows a switch for the "download over Wi-Fi" preference, stored through AppPrefs. onInitData
 * first sets the switch from the stored value and only then registers this activity as the
 * switch's listener. From then on, each toggle writes the new value straight back to AppPrefs.
 */
package com.jalvelix.android.page.download;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.SwitchCompat;
import android.widget.CompoundButton;

import butterknife.BindView;

import com.jalvelix.android.di.component.BaseComponent;
import com.jalvelix.android.di.module.ActivityComponent;
import com.jalvelix.android.internal.base.BaseActivity;
import com.jalvelix.android.internal.base.BasePresenter;
import com.jalvelix.android.prefs.AppPrefs;

import me.jalvelix.android.R;

/**
 * 下载设置
 */
public class DownloadSettingsActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.swc_wifi)
    SwitchCompat switchWifi;

    @Nullable
    @Override
    protected BaseComponent createComponent(ActivityComponent activityComponent) {
        return null;
    }

    @Nullable
    @Override
    protected BasePresenter createPresenter() {
        return null;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_download_settings;
    }

    @Override
    protected void onInitData(Bundle bundle) {
        setupToolbar(true, "下载设置");
        // The switch reflects the stored preference each time the screen is set up.
        boolean isDownloadOverWifi = AppPrefs.getInstance(this).isDownloadOverWifi();
        switchWifi.setChecked(isDownloadOverWifi);
        // The listener is registered after setChecked, so setting the initial state does not write
        // the same value back.
        switchWifi.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Every change is saved immediately, with no separate save step.
        AppPrefs.getInstance(this).setDownloadOverWifi(isChecked);
    }
}

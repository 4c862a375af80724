/*
 * Wires the privacy settings screen. After the layout is inflated, each of four views gets its own
 * listener built around this activity, which the listener acts through to go back or open the next
 * page. The views must be found after setContentView, or findViewById returns null.
 */
package com.qg.keyswnfi.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qg.keyswnfi.R;

import app.ui.listeners.SecretSettingFinishListener;
import app.ui.listeners.SecretSettingPermissionListener;
import app.ui.listeners.SecretSettingPolicyListener;
import app.ui.listeners.SecretSettingTermsListener;

/**
 * Privacy settings: back, the permission settings screen, and the two document pages (personal
 * information list and SDK list).
 */
public class SecretSettingActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_secret_setting);
        findViewById(R.id.lay_back).setOnClickListener(new SecretSettingFinishListener(this));
        findViewById(R.id.tv_permission_setting).setOnClickListener(new SecretSettingPermissionListener(this));
        findViewById(R.id.tv_info_list).setOnClickListener(new SecretSettingTermsListener(this));
        findViewById(R.id.tv_sdk_list).setOnClickListener(new SecretSettingPolicyListener(this));
    }
}

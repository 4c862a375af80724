/*
 * Inflates the net safety layout and gives lay_back a NetSafeTestFinishListener that holds this
 * activity.
 */
package com.qg.keyswnfi.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qg.keyswnfi.R;

import app.ui.listeners.NetSafeTestFinishListener;

/**
 * Net safety screen: a title bar whose back control closes it.
 */
public class NetSafeTestActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_net_safe_test);
        // Looked up after setContentView; before it, findViewById would return null and this call
        // would throw.
        findViewById(R.id.lay_back).setOnClickListener(new NetSafeTestFinishListener(this));
    }
}

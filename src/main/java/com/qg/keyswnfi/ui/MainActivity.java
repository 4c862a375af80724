/*
 * Inflates activity_main and adds no listeners, fields or state of its own; everything it shows
 * comes from that layout.
 */
package com.qg.keyswnfi.ui;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qg.keyswnfi.R;

/**
 * The main screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
    }
}

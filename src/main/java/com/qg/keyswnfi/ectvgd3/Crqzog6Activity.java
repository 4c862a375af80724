/*
 * Sets the activity_crqzog6 layout as this screen's content when created; no other behaviour is
 * defined here.
 */
package com.qg.keyswnfi.ectvgd3;

import android.app.Activity;
import android.os.Bundle;

import com.qg.keyswnfi.R;

public class Crqzog6Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crqzog6);
    }
}

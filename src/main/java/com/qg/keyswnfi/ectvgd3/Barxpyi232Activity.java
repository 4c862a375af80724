package com.qg.keyswnfi.ectvgd3;

import android.app.Activity;
import android.os.Bundle;

public class Barxpyi232Activity extends Activity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is a raw id literal. Unlike an R reference, it will not follow resource changes.
        setContentView(2131427926);
    }
}

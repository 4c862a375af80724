package com.qg.keyswnfi;

import android.app.Activity;

import app.wifi.main.callback.AgreementHost;

/**
 * Host of the agreement dialog shown over the splash activity val$a.
 */
public class MyApplication$b$a implements AgreementHost {
    public final MyApplication$b this$1;
    public final Activity val$a;

    public MyApplication$b$a(MyApplication$b callbacks, Activity activity) {
        this.this$1 = callbacks;
        this.val$a = activity;
    }
}

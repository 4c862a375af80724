/*
 * Implements AgreementHost by holding the AgreementActivityCallbacks and the splash activity that
 * AgreementActivityCallbacks passes in when it builds the UserAgreementDialog.
 */
package com.qg.keyswnfi;

import android.app.Activity;

import app.wifi.main.callback.AgreementHost;

/**
 * Host of the agreement dialog shown over the splash activity.
 */
public class AgreementDialogHost implements AgreementHost {
    public final AgreementActivityCallbacks callbacks;
    public final Activity activity;

    public AgreementDialogHost(AgreementActivityCallbacks callbacks, Activity activity) {
        this.callbacks = callbacks;
        this.activity = activity;
    }
}

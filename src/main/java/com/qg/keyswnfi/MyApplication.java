/*
 * Application entry point. It subscribes itself to the default EventBus and registers
 * AgreementActivityCallbacks so the splash screen waits on the agreement. It runs init, the toast
 * setup, only when the stored flag already says the agreement was accepted. The flag lives under
 * KEY_AGREED in the private PREFS preferences: isAgreed reads it and onClickEvent writes it.
 */
package com.qg.keyswnfi;

import android.app.Application;
import android.content.Context;

import com.qg.keyswnfi.bean.EB_ClickEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.common.tools.ui.widget.support.utils.ToastUtils;

/**
 * Shows the user agreement over the splash screen until it is accepted
 * (AgreementActivityCallbacks), and sets the app up once it is.
 */
public class MyApplication extends Application {
    public static final String PREFS = "JUZHEN_Account_DATA";
    public static final String KEY_AGREED = "agreementAccepted";

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered before any activity exists, so an EB_ClickEvent posted from the splash dialog
        // reaches onClickEvent.
        EventBus.getDefault().register(this);
        registerActivityLifecycleCallbacks(new AgreementActivityCallbacks(this));
        // On a first run the flag is false, so init is skipped here; onClickEvent only stores the
        // flag and does not call init.
        if (isAgreed()) {
            init();
        }
    }

    @Override
    public void onTerminate() {
        EventBus.getDefault().unregister(this);
        super.onTerminate();
    }

    public void init() {
        ToastUtils.init(this);
    }

    public boolean isAgreed() {
        // The default of false makes a missing key count as not agreed.
        return getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(KEY_AGREED, false);
    }

    /**
     * Remembers the answer given in the agreement dialog.
     */
    @Subscribe
    public void onClickEvent(EB_ClickEvent event) {
        // apply writes asynchronously. An answer of false overwrites an earlier true, so the
        // dialog shows again on the next splash.
        getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean(KEY_AGREED, event.agreed).apply();
    }
}

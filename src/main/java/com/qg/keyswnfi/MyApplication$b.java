package com.qg.keyswnfi;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qg.keyswnfi.ui.HomeSplashActivity;

import app.dialog.UserAgreementDialog;
import app.startup.flow.step.StartupStep;
import app.wifi.main.ui.SplashNavigator;

/**
 * Activity callbacks of MyApplication: on the splash screen, either the agreement dialog or, once
 * it was accepted, straight on to the main screen.
 */
public class MyApplication$b implements Application.ActivityLifecycleCallbacks {
    public final MyApplication this$0;

    public MyApplication$b(MyApplication application) {
        this.this$0 = application;
    }

    @Override
    public void onActivityCreated(@NonNull Activity a, @Nullable Bundle savedInstanceState) {
        if (a instanceof HomeSplashActivity) {
            if (this$0.isAgreed()) {
                StartupStep.proceed((HomeSplashActivity) a, new SplashNavigator((HomeSplashActivity) a));
            } else {
                new UserAgreementDialog(a, new MyApplication$b$a(this, a));
            }
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }
}

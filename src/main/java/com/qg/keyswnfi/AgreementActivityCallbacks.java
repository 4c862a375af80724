/*
 * Gates the startup flow each time a HomeSplashActivity is created. MyApplication registers it,
 * and it reads the agreement flag through application.isAgreed(). With the flag set, it calls
 * StartupStep.proceed with the splash and a SplashNavigator wrapping that same activity. Otherwise
 * it builds a UserAgreementDialog hosted by an AgreementDialogHost that holds these callbacks and
 * the activity. Every other lifecycle event is left empty.
 */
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
public class AgreementActivityCallbacks implements Application.ActivityLifecycleCallbacks {
    public final MyApplication application;

    public AgreementActivityCallbacks(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {
        // Only the splash screen is handled here; all other activities pass through untouched.
        if (activity instanceof HomeSplashActivity) {
            // The flag is read afresh from preferences on every splash creation, so an answer
            // stored by MyApplication.onClickEvent takes effect the next time a splash is created.
            if (application.isAgreed()) {
                StartupStep.proceed((HomeSplashActivity) activity, new SplashNavigator((HomeSplashActivity) activity));
            } else {
                // The dialog is constructed here and not kept in any field; its host carries both
                // these callbacks and the splash activity.
                new UserAgreementDialog(activity, new AgreementDialogHost(this, activity));
            }
        }
    }

    /**
     * The remaining callbacks are required by the interface and do nothing.
     */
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

/*
 * Only forwards the Application to BaseViewModel; with no fields here, it carries no measurement
 * state across configuration changes.
 */
package com.qg.keyswnfi.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calsalix.basemvvm.base.BaseViewModel;

/**
 * This holds no state of its own; StrengthSignalActivity obtains it through provideViewModel.
 */
public class StrengthSignalViewModel extends BaseViewModel {
    public StrengthSignalViewModel(@NonNull Application application) {
        super(application);
    }
}

/*
 * Adds nothing to BaseViewModel beyond the one-argument Application constructor and keeps no
 * fields of its own.
 */
package com.qg.keyswnfi.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calsalix.basemvvm.base.BaseViewModel;

/**
 * This holds no state of its own; NetSpeedTestActivity obtains it through provideViewModel.
 */
public class NetSpeedTestViewModel extends BaseViewModel {
    public NetSpeedTestViewModel(@NonNull Application application) {
        super(application);
    }
}

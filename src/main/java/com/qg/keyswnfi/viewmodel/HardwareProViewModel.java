/*
 * Its only member passes the Application up to BaseViewModel; it declares no fields or LiveData,
 * so anything it keeps lives in BaseViewModel.
 */
package com.qg.keyswnfi.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calsalix.basemvvm.base.BaseViewModel;

/**
 * This holds no state of its own; HardwareProActivity obtains it through obtainViewModel.
 */
public class HardwareProViewModel extends BaseViewModel {
    public HardwareProViewModel(@NonNull Application application) {
        super(application);
    }
}

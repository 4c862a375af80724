/*
 * Empty view model that SpeedUpActivity obtains; it only passes the Application to BaseViewModel.
 */
package com.qg.keyswnfi.ui;

import android.app.Application;

import androidx.annotation.NonNull;

import com.calsalix.basemvvm.base.BaseViewModel;

public class SpeedUpViewModel extends BaseViewModel {
    public SpeedUpViewModel(@NonNull Application application) {
        super(application);
    }
}

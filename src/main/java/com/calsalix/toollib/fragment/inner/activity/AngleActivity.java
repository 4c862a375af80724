/*
 * Screen that inflates ActivityAngleBinding, shows its root and listens to the BallView's angle
 * changes.
 */
package com.calsalix.toollib.fragment.inner.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.calsalix.toollib.databinding.ActivityAngleBinding;
import com.calsalix.toollib.fragment.base.BaseActivity;

import toolkit.shared.base.app.features.activity.AngleTextUpdater;

/**
 * Angle/level screen: the gyroscope moves the ball and the X/Y tilt shows beside it.
 */
public class AngleActivity extends BaseActivity {
    public ActivityAngleBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAngleBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Each angle change the ball view reports goes to an AngleTextUpdater built with this
        // activity.
        binding.ballView.setOnAngleChangedListener(new AngleTextUpdater(this));
    }
}

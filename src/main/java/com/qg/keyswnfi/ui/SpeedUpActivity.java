/*
 * Runs a timed speed-up screen: a scanning view with rotating icons, an eight-second countdown
 * that marks four stages done as progress passes 25, 50, 75 and 100, then a result view with a
 * random percentage. startSpeedUp and showScanning override hooks of the MVVM base class. Only
 * startSpeedUp creates the timer, which onDestroy cancels. Without Wi-Fi, startSpeedUp stops the
 * scan animation and starts nothing else.
 */
package com.qg.keyswnfi.ui;

import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.databinding.ActivitySpeedUpBinding;
import com.calsalix.basemvvm.base.BaseViewModel;
import com.calsalix.basemvvm.base.MvvmActivity;

import lib.common.android.app.device.util.DeviceUtils;
import lib.network.android.enums.NetworkType;

/**
 * 提速界面
 */

public class SpeedUpActivity extends MvvmActivity<ActivitySpeedUpBinding, SpeedUpViewModel> {

    public CountDownTimer countDownTimer = null;
    public static final int INITIAL_PROGRESS = 0;

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_up;
    }

    @Override
    public int getVariableId() {
        return 10;
    }

    @Override
    public BaseViewModel createViewModel() {
        return obtainViewModel(SpeedUpViewModel.class);
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }

    @Override
    public void startSpeedUp() {
        //开启提速
        NetworkType networkType = DeviceUtils.Companion.getNetworkType(this);
        if (networkType != NetworkType.WIFI) {
            DeviceUtils.Companion.showToast(this, "请先连接WIFI");
            binding.ivScan.clearAnimation();
            return;
        }
        // Each stage icon spins until a tick in its progress band clears its animation and swaps
        // in the done icon.
        startIconRotation(binding.ivLoading1);
        startIconRotation(binding.ivLoading2);
        startIconRotation(binding.ivLoading3);
        startIconRotation(binding.ivLoading4);
        // 8000 ms with 80 ms ticks gives progress as elapsed / 80, from 0 to 99, and 100 at the
        // finish. For example, 2000 ms elapsed is 25.
        countDownTimer = new CountDownTimer(8000, 80) {
            @Override
            public void onTick(long millisUntilFinished) {
                int progress = (int) ((8000 - millisUntilFinished) / 80);
                binding.tvProgress.setText(progress + "%");
                // The else-if chain handles only the highest band reached on each tick, so each
                // stage is finished by the ticks that fall in its own band.
                if (progress == 100) {
                    binding.ivLoading4.clearAnimation();
                    binding.ivLoading4.setVisibility(View.GONE);
                    binding.ivDone4.setVisibility(View.VISIBLE);
                } else if (progress >= 75) {
                    binding.ivLoading3.clearAnimation();
                    binding.ivLoading3.setVisibility(View.GONE);
                    binding.ivDone3.setVisibility(View.VISIBLE);
                } else if (progress >= 50) {
                    binding.ivLoading2.clearAnimation();
                    binding.ivLoading2.setVisibility(View.GONE);
                    binding.ivDone2.setVisibility(View.VISIBLE);
                } else if (progress >= 25) {
                    binding.ivLoading1.clearAnimation();
                    binding.ivLoading1.setVisibility(View.GONE);
                    binding.ivDone1.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                // The last tick comes with 80 ms left, so the 100% step runs here.
                onTick(0);
                binding.layoutScanning.setVisibility(View.GONE);
                binding.layoutResult.setVisibility(View.VISIBLE);
                // Math.random is in [0, 1), so the shown gain runs from 5 to 44 percent.
                int result = (int) (5 + Math.random() * 40);
                binding.tvResult.setText("本次提速" + result + "%");
            }
        };
        countDownTimer.start();
    }

    public final void startIconRotation(ImageView imageView) {
        // One turn of 0 to 359 degrees about the icon's centre every 400 ms, repeated until
        // cleared.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 359, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(400);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        imageView.startAnimation(rotateAnimation);
    }


    @Override
    public void showScanning() {
        binding.layoutScanning.setVisibility(View.VISIBLE);
        binding.layoutResult.setVisibility(View.GONE);
        startRotateAnim(binding.ivScan);
    }

    /**
     * 设置旋转动画
     */
    public void startRotateAnim(View view) {
        // The scan icon turns a full 360 degrees per second at constant speed, unlike the stage
        // icons' default interpolation.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        //设置动画执行的次数
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        //设置动画执行的时间
        rotateAnimation.setDuration(1 * 1000);
        //匀速转动
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
    }

    @Override
    public void onDestroy() {
        // Cancelling before super stops ticks and the finish callback from writing to the binding
        // after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        super.onDestroy();
    }
}

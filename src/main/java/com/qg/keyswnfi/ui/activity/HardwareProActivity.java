/*
 * Drives a detection screen with a pulsing icon, four spinning loaders and a result panel.
 * startPulseAnimation shows the detecting layout and runs a looping pulse held in the static
 * AppUtils.DeviceUtils.pulseAnimatorSet, shared across instances. startDetection then either stops
 * the pulse when the device is off Wi-Fi, or spins the loaders and runs an 8 s CountDownTimer. The
 * timer swaps each loader for its done icon at quarter steps, then shows the result layout.
 * onDestroy cancels both the timer and the shared pulse set.
 */
package com.qg.keyswnfi.ui.activity;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.databinding.ActivityHardwareProBinding;
import com.qg.keyswnfi.viewmodel.HardwareProViewModel;
import com.calsalix.basemvvm.base.BaseViewModel;
import com.calsalix.basemvvm.base.MvvmActivity;

import lib.net.core.base.device.helper.AppUtils;
import lib.state.core.types.NetworkType;

public class HardwareProActivity extends MvvmActivity<ActivityHardwareProBinding, HardwareProViewModel> {
    public static final int defaultValue = 0;
    /**
     * Kept so onDestroy can cancel a countdown still in progress; without that, ticks would keep
     * updating the binding after the screen is gone.
     */
    public CountDownTimer countDownTimer = null;
    @Override
    public void startDetection(){
        // Off Wi-Fi the loaders never start and no timer is created, so countDownTimer keeps
        // whatever it held before.
        if (AppUtils.DeviceUtils.getNetworkType(this)!= NetworkType.WIFI) {
            AppUtils.DeviceUtils.showToast(this, "请先连接WIFI");
            binding.ivPulse.clearAnimation();
            // The pulse runs as an animator set, which clearAnimation does not stop.
            AppUtils.DeviceUtils.pulseAnimatorSet.cancel();
        }else {
            rotateView(binding.ivLoading1);
            rotateView(binding.ivLoading2);
            rotateView(binding.ivLoading3);
            rotateView(binding.ivLoading4);
            // 8000 ms at an 80 ms interval makes l fall by about 80 per tick, so the computed
            // progress rises by about one per tick.
            countDownTimer = new CountDownTimer(8000, 80) {
                @Override
                public void onTick(long l) {
                    // progress runs from 0 to 99 over the 8 s countdown, and onFinish adds 100
                    int progress = (int) ((8000 - l) / 80);
                    // Ranges: 25 to 49 finishes loader 1, 50 to 74 loader 2, 75 to 99 loader 3,
                    // and exactly 100 loader 4. For example, l = 2000 gives (8000 - 2000) / 80 =
                    // 75, which marks loader 3 done. Later ticks in the same range repeat the same
                    // hide and show.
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
                    // The last tick comes with 80 ms left, so loader 4 is marked done here.
                    onTick(0);
                    // The detecting and progress layouts are hidden only after loader 4 shows
                    // done, and the result panel then takes their place.
                    binding.layoutDetecting.setVisibility(View.GONE);
                    binding.layoutProgress.setVisibility(View.GONE);
                    binding.layoutResult.setVisibility(View.VISIBLE);
                }
            };
            countDownTimer.start();
        }
    }

    /**
     * The linear interpolator gives a steady 360 degrees per second with no easing, unlike
     * rotateView.
     */
    public void startRotateAnim(View view){
        RotateAnimation rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(1000);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotateAnimation);
    }
    public final void rotateView(ImageView imageView) {
        // The pivot is the view's centre. With no interpolator set, the Animation default eases
        // each 400 ms turn in and out.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 359.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Ending at 359 instead of 360 makes each restart at 0 a one-degree step forward rather
        // than a repeat of the same angle.
        rotateAnimation.setDuration(400);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        imageView.startAnimation(rotateAnimation);
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_hardware_pro;
    }

    @Override
    public void startPulseAnimation() {
        // Resets the screen to the detecting state, hiding any result from an earlier run.
        binding.layoutDetecting.setVisibility(View.VISIBLE);
        binding.layoutResult.setVisibility(View.GONE);
        ImageView pulseView = binding.ivPulse;
        // only one pulse animation runs at a time
        AnimatorSet previousSet = AppUtils.DeviceUtils.pulseAnimatorSet;
        if (previousSet != null) {
            previousSet.cancel();
        }
        // Each of the three animators goes from 0 to 1 and back to 0 over 1500 ms, so the pulse
        // grows and fades in, shrinks and fades out, then restarts from 0.
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(pulseView, "scaleX", new float[]{0.0f, 1.0f, 0.0f});
        scaleXAnimator.setDuration(1500);
        scaleXAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleXAnimator.setRepeatMode(ObjectAnimator.RESTART);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(pulseView, "scaleY", new float[]{0.0f, 1.0f, 0.0f});
        scaleYAnimator.setDuration(1500);
        scaleYAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        scaleYAnimator.setRepeatMode(ObjectAnimator.RESTART);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(pulseView, "alpha", new float[]{0.0f, 1.0f, 0.0f});
        alphaAnimator.setDuration(1500);
        alphaAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        alphaAnimator.setRepeatMode(ObjectAnimator.RESTART);
        (AppUtils.DeviceUtils.pulseAnimatorSet = new AnimatorSet()).playTogether(scaleXAnimator, scaleYAnimator, alphaAnimator);
        // AnimatorSet.setInterpolator passes the interpolator to each child, so every 1500 ms
        // cycle eases in and out as a whole, with the peak at 750 ms.
        AppUtils.DeviceUtils.pulseAnimatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        AppUtils.DeviceUtils.pulseAnimatorSet.start();
    }

    @Override
    public void onDestroy() {
        // Cancelling before super.onDestroy keeps a pending onTick or onFinish from reaching the
        // binding of a destroyed screen.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        // The static pulse set repeats forever and holds this screen's view.
        if (AppUtils.DeviceUtils.pulseAnimatorSet != null) {
            AppUtils.DeviceUtils.pulseAnimatorSet.cancel();
            AppUtils.DeviceUtils.pulseAnimatorSet = null;
        }
        super.onDestroy();
    }

    @Override
    public boolean isToolbarEnabled() {
        return false;
    }
    @Override
    public BaseViewModel createViewModel() {
        return obtainViewModel(HardwareProViewModel.class);
    }
    @Override
    public int getThemeType() {
        return 3;
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}

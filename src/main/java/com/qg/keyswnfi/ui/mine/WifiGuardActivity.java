/*
 * The guard screen keeps its binding's key views in public fields so WifiGuardDialogListener can
 * switch the layouts and text. The activity is its own click listener, for btnOpenGuard only, and
 * each click builds a new WifiGuardDialog with a new listener. guardTimer exists from construction
 * but only counts down once it is started.
 */
package com.qg.keyswnfi.ui.mine;

import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calsalix.basemvvm.base.BaseViewModel;
import com.calsalix.basemvvm.base.MvvmActivity;
import com.qg.keyswnfi.R;
import com.qg.keyswnfi.databinding.ActivityWifiGuardBinding;

import app.dialog.WifiGuardDialog;

/**
 * WiFi guard: the guard-off layout's button asks through WifiGuardDialog; its confirm (through
 * WifiGuardDialogListener) shows the guard-on views, starts the scan animations and guardTimer,
 * which ends the scan when it runs out.
 */
public class WifiGuardActivity extends MvvmActivity<ActivityWifiGuardBinding, BaseViewModel> implements View.OnClickListener {
    public TextView tvGuardHint;
    public ViewGroup layoutGuardOff;
    public ViewGroup layoutGuardOn;
    public TextView tvGuardStatus;
    /**
     * Length of the guard's scan: 5,000 ms; on finish the scan animations stop.
     */
    public CountDownTimer guardTimer = new CountDownTimer(5 * 1000, 1000) {
        // Ticks every second but does nothing; only the end of the countdown matters.
        @Override
        public void onTick(long millisUntilFinished) {
        }

        @Override
        public void onFinish() {
            // Clearing the five animated views stops the scan visuals; nothing here switches the
            // layouts back.
            binding.ivScan.clearAnimation();
            binding.ivCircleInner.clearAnimation();
            binding.ivCircleMiddle.clearAnimation();
            binding.ivCircleOuter.clearAnimation();
            binding.ivCircleEdge.clearAnimation();
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_guard;
    }

    @Override
    public void initView() {
        // Copied once from binding; the fields point at the same views.
        tvGuardHint = binding.tvGuardHint;
        layoutGuardOff = binding.layoutGuardOff;
        layoutGuardOn = binding.layoutGuardOn;
        tvGuardStatus = binding.tvGuardStatus;
        binding.btnOpenGuard.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        new WifiGuardDialog(this, R.style.AppDialog, new WifiGuardDialogListener(this)).show();
    }
}

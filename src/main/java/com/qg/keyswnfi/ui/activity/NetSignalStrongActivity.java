/*
 * A signal meter whose buttons act through listeners that each hold this activity and read or
 * change its public fields. prepare and finishTest switch the buttons and labels, and timer is the
 * running measurement. ready records whether a network name was found. onDestroy stops the timer
 * so it cannot outlive the screen.
 */
package com.qg.keyswnfi.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.calsalix.basemvvm.base.BaseViewModel;
import com.calsalix.basemvvm.base.MvvmActivity;
import com.qg.daren.adapter.NetSignalStrongRecordAdapter;
import com.qg.keyswnfi.R;
import com.qg.keyswnfi.databinding.ActivityNetSignalStrongBinding;

import java.util.Timer;

import app.ui.listeners.NetSignalFinishListener;
import app.ui.listeners.NetSignalRecordListener;
import app.ui.listeners.NetSignalStopListener;
import app.ui.listeners.NetSignalToggleListener;
import app.wifi.core.util.WifiNameUtils;

/**
 * Signal meter. The first tap on start prepares (reads the joined network's name), the next starts
 * a timer that moves the dbm reading once a second (SignalTimerTask); record keeps the reading in
 * the list, stop ends the run.
 */
public class NetSignalStrongActivity extends MvvmActivity<ActivityNetSignalStrongBinding, BaseViewModel> {
    public String networkName;
    /**
     * Starts at 0; nothing in this class writes it.
     */
    public int signalDbm;
    public NetSignalStrongRecordAdapter recordAdapter;
    /**
     * Null until a measurement starts; onDestroy cancels it if it is set.
     */
    public Timer timer;
    public boolean ready;

    @Override
    public int getLayoutId() {
        return R.layout.activity_net_signal_strong;
    }

    @Override
    public void initView() {
        // Runs once binding holds the inflated layout, so the views wired below are there.
        recordAdapter = new NetSignalStrongRecordAdapter(this);
        binding.recordList.setLayoutManager(new LinearLayoutManager(this));
        binding.recordList.setAdapter(recordAdapter);
        binding.startButton.setOnClickListener(new NetSignalToggleListener(this));
        binding.stopButton.setOnClickListener(new NetSignalStopListener(this));
        binding.recordButton.setOnClickListener(new NetSignalRecordListener(this));
        binding.finishButton.setOnClickListener(new NetSignalFinishListener(this));
    }

    /**
     * Reads the joined network's name (null off WiFi). Once it has one, the next tap on start begins
     * measuring; off WiFi the button stays on prepare, so the next tap reads the network again.
     */
    public void prepare() {
        networkName = WifiNameUtils.getWifiName(this);
        binding.networkText.setText(networkName == null ? "未连接WiFi" : "当前网络：" + networkName);
        // Set on every call, so a tap after leaving WiFi turns ready back to false, while the
        // button keeps its earlier label.
        ready = networkName != null;
        if (ready) {
            binding.startButton.setText("开始测试");
        }
    }

    /**
     * Back to the start button; the recorded samples stay in the list.
     */
    public void finishTest() {
        binding.startButton.setVisibility(View.VISIBLE);
        // Only visibility changes here: timer, ready and the start label are left as they are.
        binding.stopButton.setVisibility(View.GONE);
        binding.recordButton.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        if (timer != null) {
            // A Timer runs on its own thread, so without cancel it would keep firing after the
            // views are gone; clearing the field makes a second pass harmless.
            timer.cancel();
            timer = null;
        }
        super.onDestroy();
    }
}

/*
 * Stops the device screen's radar when the adapter's row animation ends, reaching the screen
 * through the ScanCallback that the adapter holds as its listener.
 */
package lib.app.core.ui;

import android.animation.Animator;

import com.qg.keyswnfi.ui.WifiConnectDeviceAdapter;
import com.qg.keyswnfi.ui.WifiConnectDevicesActivity;

/**
 * When the last row has popped in, the scan is over: the radar stops turning.
 */
public class AdapterAnimationEndListener implements Animator.AnimatorListener {
    public WifiConnectDeviceAdapter adapter;

    public AdapterAnimationEndListener(WifiConnectDeviceAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The cast holds only when the adapter came from ScanCallback.onScanResult, which passes
        // itself as the listener; any other listener type throws ClassCastException here.
        WifiConnectDevicesActivity activity = ((ScanCallback) adapter.listener).activity;
        activity.radarView.clearAnimation();
        activity.radarIcon.clearAnimation();
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}

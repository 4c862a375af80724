/*
 * Timer task for the signal meter: the constructor reads the starting level once from the RSSI,
 * and each run either posts a level update or, with no WiFi joined, cancels itself and posts the
 * restart task.
 */
package app.ui.listeners;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.qg.keyswnfi.ui.activity.NetSignalStrongActivity;

import java.util.TimerTask;

import app.wifi.core.util.WifiNameUtils;
import kotlin.jvm.internal.Ref;

/**
 * The signal meter's ticks: the level starts from the WiFi RSSI as 0..100 (-100 dbm and below is 0,
 * -50 dbm and above is 100) and each tick hands it to the main thread as a SignalLevelUpdater, which
 * moves it on. Once the WiFi is gone it stops ticking and ends the test run through
 * NetSignalRestartTask.
 */
public final class SignalTimerTask extends TimerTask {
    private final NetSignalStrongActivity activity;
    /**
     * Shared with every SignalLevelUpdater, so each update starts from the level the previous one
     * left.
     */
    private final Ref.IntRef signalLevel = new Ref.IntRef();

    public SignalTimerTask(NetSignalStrongActivity activity) {
        this.activity = activity;
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // Worked values: -70 dBm gives 2 * 30 = 60; -40 gives 120, clamped to 100; -110 gives -20,
        // clamped to 0.
        signalLevel.element = Math.max(0, Math.min(100, 2 * (wifiManager.getConnectionInfo().getRssi() + 100)));
    }

    @Override
    public void run() {
        // run() is called on the Timer's thread, so all view work goes through runOnUiThread.
        if (WifiNameUtils.getWifiName(activity) == null) {
            cancel();
            activity.runOnUiThread(new NetSignalRestartTask(activity));
            return;
        }
        activity.runOnUiThread(new SignalLevelUpdater(signalLevel, activity));
    }
}

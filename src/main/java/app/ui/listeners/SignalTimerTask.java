package app.ui.listeners;

import android.content.Context;
import android.net.wifi.WifiManager;

import com.qg.keyswnfi.ui.activity.NetSignalStrongActivity;

import java.util.TimerTask;

import app.wifi.core.util.WifiNameUtils;
import kotlin.jvm.internal.Ref;

/**
 * One tick of the signal meter: reads the WiFi RSSI as a level 0..100 (-100 dbm and below is 0,
 * -50 dbm and above is 100) and hands it to the main thread as a SignalLevelUpdater. Once the WiFi
 * is gone it stops ticking and ends the test run through NetSignalRestartTask.
 */
public final class SignalTimerTask extends TimerTask {
    private final NetSignalStrongActivity activity;

    public SignalTimerTask(NetSignalStrongActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (WifiNameUtils.getWifiName(activity) == null) {
            cancel();
            activity.runOnUiThread(new NetSignalRestartTask(activity));
            return;
        }
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        Ref.IntRef signalLevel = new Ref.IntRef();
        signalLevel.element = Math.max(0, Math.min(100, 2 * (wifiManager.getConnectionInfo().getRssi() + 100)));
        activity.runOnUiThread(new SignalLevelUpdater(signalLevel, activity));
    }
}

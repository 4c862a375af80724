/*
 * Fakes the device's network state for Robolectric tests by replacing what the ConnectivityManager
 * and WifiManager shadows report. wifi(true) makes a connected WiFi network active and gives the
 * connection info the loopback SSID, signal level and address. wifi(false) makes a connected LTE
 * mobile network active and leaves the connection info with network id -1 and no SSID or address.
 * Every call overwrites both shadows, so a test can switch networks partway through a run.
 */
package com.qg.keyswnfi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

/**
 * Puts the device on the loopback WiFi "LoopNet" (address 127.0.0.2, RSSI -60) or on a 4G mobile
 * network with no WiFi joined.
 */
public class TestNet {
    public static void wifi(boolean on) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        NetworkInfo network = on
                ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE, true, NetworkInfo.State.CONNECTED);
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(network);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // A network id of -1 is how WifiManager reports that no network is joined; 1 stands for
        // any joined network.
        shadowOf(info).setNetworkId(on ? 1 : -1);
        if (on) {
            shadowOf(info).setSSID("LoopNet");
            shadowOf(info).setRssi(-60);
            // A literal IP is parsed without any lookup, but getByName still declares
            // UnknownHostException, which is why wifi() throws Exception.
            shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
        }
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(info);
    }
}

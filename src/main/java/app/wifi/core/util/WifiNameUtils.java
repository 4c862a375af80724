/*
 * Reads the joined network's SSID from WifiManager's connection info; null when there is no WiFi
 * service, no connection info or no joined network.
 */
package app.wifi.core.util;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

public class WifiNameUtils {

    /**
     * The joined network's SSID as WifiManager gives it, or null when none is joined.
     */
    public static String getWifiName(Context context) {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // A network id of -1 means no network is joined, so null is returned instead of the info's
        // SSID.
        return info == null || info.getNetworkId() == -1 ? null : info.getSSID();
    }
}

/*
 * Classifies the active connection from ConnectivityManager's NetworkInfo into a small code,
 * splitting mobile links by their TelephonyManager subtype.
 */
package app.wifi.core.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

public class WifiNameUtils {

    /**
     * The active network: 0 none, 1 WiFi (or another non-mobile link), 2/3/4/6 a 2G/3G/4G/5G
     * mobile network.
     */
    public static int getNetworkType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        // No connectivity service, no active network, or one not yet connected all give 0.
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Any link that is not TYPE_MOBILE, such as WiFi or Ethernet, gives 1 without looking at
        // its subtype.
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) {
            return 1;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
            case TelephonyManager.NETWORK_TYPE_GSM:
                return 2;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
            case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                return 3;
            case TelephonyManager.NETWORK_TYPE_NR:
                return 6;
            // LTE is not listed, so it lands here as 4, as do unknown subtypes; for example
            // NETWORK_TYPE_LTE gives 4 while NETWORK_TYPE_HSPA gives 3.
            default:
                return 4;
        }
    }
}

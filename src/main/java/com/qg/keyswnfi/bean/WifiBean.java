/*
 * Turns WifiManager scan results into immutable beans holding the SSID, the capability string and
 * the level in dBm. isSecured decides open versus encrypted from the capabilities, and describe
 * builds the row's text from the level and that result.
 */
package com.qg.keyswnfi.bean;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;

import java.util.ArrayList;
import java.util.List;

/**
 * One network of WifiManager's scan results, as the WiFi lists show it.
 */
public class WifiBean {
    public final String ssid;
    public final String capabilities;
    public final int level;

    public WifiBean(String ssid, String capabilities, int level) {
        this.ssid = ssid;
        this.capabilities = capabilities;
        this.level = level;
    }

    /**
     * True when joining needs a password (WEP, WPA/WPA2 PSK, WPA3 SAE or enterprise EAP).
     */
    public boolean isSecured() {
        // Substring tests on the capability text. "[WPA2-PSK-CCMP][ESS]" contains PSK, so it
        // counts as secured, while "[ESS]" or a null string counts as open.
        return capabilities != null && (capabilities.contains("WEP") || capabilities.contains("PSK")
                || capabilities.contains("SAE") || capabilities.contains("EAP"));
    }

    public String describe() {
        // A secured network at -55 reads as the signal label, then -55 dBm, then the encrypted
        // label.
        return "信号 " + level + " dBm · " + (isSecured() ? "加密" : "开放");
    }

    /**
     * The named networks of the last scan (none while WifiManager has no scan to give).
     */
    public static List<WifiBean> fromScan(WifiManager wifiManager) {
        List<WifiBean> beans = new ArrayList<>();
        List<ScanResult> results = wifiManager.getScanResults();
        // A null result list is treated as empty, so the method returns an empty list rather than
        // throwing.
        for (ScanResult result : results == null ? new ArrayList<ScanResult>() : results) {
            // Networks with a null or empty SSID are skipped. One SSID seen from several access
            // points stays as several beans.
            if (result.SSID != null && !result.SSID.isEmpty()) {
                beans.add(new WifiBean(result.SSID, result.capabilities, result.level));
            }
        }
        return beans;
    }
}

/*
 * Holds one app's byte counts, keyed by packageName; the counts stay 0 until set.
 */
package com.qg.keyswnfi.bean;

/**
 * One app's transmitted bytes today and this month, on mobile data and on WiFi.
 */
public class TrafficAppInfo {
    public long mobileTrafficOfDay;
    public long mobileTrafficOfMonth;
    public long wifiTrafficOfDay;
    public long wifiTrafficOfMonth;
    public String packageName;
}

/*
 * Holds an IP address and a device name in public fields, which the two getters return unchanged.
 */
package com.qg.keyswnfi.bean;

/**
 * A device found on the joined WiFi: its IP address and its name ("本机" for this device).
 */
public class ConnectDeviceBean {
    public String addressName;
    public String deviceName;

    public ConnectDeviceBean(String addressName, String deviceName) {
        this.addressName = addressName;
        this.deviceName = deviceName;
    }

    public String getAddressName() {
        return addressName;
    }

    public String getDeviceName() {
        return deviceName;
    }
}

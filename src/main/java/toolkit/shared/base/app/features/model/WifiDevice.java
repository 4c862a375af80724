/*
 * A plain pair of strings, filled by the toolkit WifiScanTask from each ConnectDeviceBean's
 * address name and device name.
 */
package toolkit.shared.base.app.features.model;

/**
 * A device found on the joined WiFi: its IP address and its name ("本机" for this device).
 */
public class WifiDevice {
    public String ipAddress;
    public String name;

    public WifiDevice(String ipAddress, String name) {
        this.ipAddress = ipAddress;
        this.name = name;
    }
}

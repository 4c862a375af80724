/*
 * Takes a scan result, refills the screen's shared devices list, and attaches a fresh adapter
 * built on that list.
 */
package lib.app.core.ui;

import com.qg.keyswnfi.bean.ConnectDeviceBean;
import com.qg.keyswnfi.ui.WifiConnectDeviceAdapter;
import com.qg.keyswnfi.ui.WifiConnectDevicesActivity;

import java.util.List;

/**
 * Shows a finished scan on the device screen: the found devices go into a new list adapter, with
 * this callback as its listener so that the last row's animation ends the scanning state.
 */
public class ScanCallback implements WifiConnectDeviceAdapter.AdapterListener {
    public WifiConnectDevicesActivity activity;

    public ScanCallback(WifiConnectDevicesActivity activity) {
        this.activity = activity;
    }

    public void onScanResult(List<ConnectDeviceBean> devices) {
        // Clearing and refilling in place keeps the list object the activity already holds, and
        // the new adapter below reads that same object.
        activity.devices.clear();
        activity.devices.addAll(devices);
        activity.recyclerView.setAdapter(new WifiConnectDeviceAdapter(activity.devices, this));
    }
}

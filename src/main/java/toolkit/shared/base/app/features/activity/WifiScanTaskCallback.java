/*
 * Receives the toolkit WifiScanTask's result on the main thread after its background sweep,
 * refills the activity's devices list in place, and tells deviceAdapter to redraw.
 */
package toolkit.shared.base.app.features.activity;

import com.calsalix.toollib.fragment.inner.activity.WifiConnectDevicesActivity;

import toolkit.shared.base.app.features.model.WifiDevice;

import java.util.List;

/**
 * Puts a finished scan into the tool library's device screen list.
 */
public class WifiScanTaskCallback {
    public WifiConnectDevicesActivity activity;

    public WifiScanTaskCallback(WifiConnectDevicesActivity activity) {
        this.activity = activity;
    }

    public void onScanResult(List<WifiDevice> devices) {
        activity.devices.clear();
        activity.devices.addAll(devices);
        // A full notifyDataSetChanged, because the whole list may have changed; an empty scan
        // leaves an empty list.
        activity.deviceAdapter.notifyDataSetChanged();
    }
}

/*
 * Connects RequestPermissionDialog's two buttons to the tool library's device screen; only confirm
 * acts, by starting the runtime permission request whose answer comes back to the activity's
 * onRequestPermissionsResult.
 */
package toolkit.shared.base.app.features.activity;

import android.Manifest;

import com.calsalix.toollib.fragment.inner.activity.WifiConnectDevicesActivity;
import com.calsalix.toollib.fragment.inner.dialog.RequestPermissionDialog;

/**
 * Answer to the device screen's location dialog: confirm asks for the fine location permission
 * (request code 200, handled by the screen); cancel leaves the screen as it is.
 */
public class PermissionDialogCallback implements RequestPermissionDialog.PermissionCallback {
    public WifiConnectDevicesActivity activity;

    public PermissionDialogCallback(WifiConnectDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        // WifiConnectDevicesActivityTest.openAndConfirm taps the dialog's confirm view and expects
        // exactly this request: one permission, code 200.
        activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
    }

    @Override
    public void onCancel() {
    }
}

package toolkit.shared.base.app.features.activity;

import android.Manifest;

import com.calsalix.toollib.fragment.inner.activity.WifiConnectDevicesActivity;
import com.calsalix.toollib.fragment.inner.dialog.RequestPermissionDialog;

import toolkit.shared.base.app.features.util.ToastUtils;

/**
 * Answer to the device screen's location dialog: confirm asks for the fine location permission
 * (request code 200, handled by the screen); cancel closes the screen as a denial does.
 */
public class PermissionDialogCallback implements RequestPermissionDialog.PermissionCallback {
    public WifiConnectDevicesActivity activity;

    public PermissionDialogCallback(WifiConnectDevicesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm() {
        activity.requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
    }

    @Override
    public void onCancel() {
        ToastUtils.showToast(activity, "获取定位权限失败");
        activity.finish();
    }
}

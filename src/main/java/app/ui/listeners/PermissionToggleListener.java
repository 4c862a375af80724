/*
 * Click listener for a permission row's toggle: it builds the system intent for this app's details
 * page and starts it with PermissionSettingActivity.permissionLauncher rather than startActivity.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.qg.keyswnfi.ui.activity.PermissionSettingActivity;

/**
 * Opens the app's page in the system settings from a permission row's toggle. It goes through the
 * activity's permissionLauncher, so the list is rebuilt when that page returns.
 */
public final class PermissionToggleListener implements View.OnClickListener {
    private final PermissionSettingActivity.PermissionAdapter adapter;

    public PermissionToggleListener(PermissionSettingActivity.PermissionAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // The adapter's context is its RecyclerView's, which is the activity.
        PermissionSettingActivity activity = (PermissionSettingActivity) adapter.context;
        // The "package" scheme with the app's own package name is what selects this app's page for
        // ACTION_APPLICATION_DETAILS_SETTINGS.
        activity.permissionLauncher.launch(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }
}

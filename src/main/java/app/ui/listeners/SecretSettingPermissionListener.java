/*
 * Opens PermissionSettingActivity on top of SecretSettingActivity with an explicit Intent built
 * from the held activity. The settings screen itself is not finished and stays beneath it.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.qg.keyswnfi.ui.activity.PermissionSettingActivity;
import com.qg.keyswnfi.ui.activity.SecretSettingActivity;

public final class SecretSettingPermissionListener implements View.OnClickListener {
    private final SecretSettingActivity activity;

    public SecretSettingPermissionListener(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.startActivity(new Intent(activity, PermissionSettingActivity.class));
    }
}

/*
 * Finishes PermissionSettingActivity whenever the view it is attached to is clicked. The view
 * itself is never read, so any attached view behaves the same.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.activity.PermissionSettingActivity;

public final class PermissionFinishListener implements View.OnClickListener {
    private final PermissionSettingActivity activity;

    public PermissionFinishListener(PermissionSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

/*
 * Closes SecretSettingActivity on click by calling its finish method. The view argument is unused,
 * so every view that uses this listener acts alike.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.activity.SecretSettingActivity;

public final class SecretSettingFinishListener implements View.OnClickListener {
    private final SecretSettingActivity activity;

    public SecretSettingFinishListener(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

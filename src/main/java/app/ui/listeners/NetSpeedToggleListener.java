/*
 * Flips the activity's testing flag and then calls refreshViews. The flag must change first so
 * that the refresh draws the new state.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.activity.NetSpeedTestActivity;

public final class NetSpeedToggleListener implements View.OnClickListener {
    private final NetSpeedTestActivity activity;

    public NetSpeedToggleListener(NetSpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.testing = !activity.testing;
        activity.refreshViews();
    }
}

/*
 * Click handler that closes NetSpeedTestActivity. The view passed in is ignored, so any view that
 * uses this listener finishes the same activity.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.activity.NetSpeedTestActivity;

public final class NetSpeedFinishListener implements View.OnClickListener {
    private final NetSpeedTestActivity activity;

    public NetSpeedFinishListener(NetSpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

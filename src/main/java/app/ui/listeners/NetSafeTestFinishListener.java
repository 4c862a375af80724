/*
 * Closes NetSafeTestActivity when the attached view is clicked. The view argument is ignored, so
 * any view it is attached to does the same.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.activity.NetSafeTestActivity;

public final class NetSafeTestFinishListener implements View.OnClickListener {
    private final NetSafeTestActivity activity;

    public NetSafeTestFinishListener(NetSafeTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.activity.NetSpeedTestActivity;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each tap flips between testing and not testing. refreshViews() must follow the change to show
 * the new state.
 */
public final class NetSpeedToggleListener implements View.OnClickListener {
    private final NetSpeedTestActivity activity;

    public NetSpeedToggleListener(NetSpeedTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        NetSpeedTestActivity activity = this.activity;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        activity.testing = !activity.testing;
        activity.refreshViews();
    }
}

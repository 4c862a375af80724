/*
 * Launches PingHistoryActivity from the ping test screen, using the held activity as both the
 * Context and the caller. The test activity is not finished here.
 */
package app.ui.listeners;

import android.content.Intent;
import android.view.View;

import com.qg.keyswnfi.ui.activity.PingHistoryActivity;
import com.qg.keyswnfi.ui.activity.TestPingActivity;

public class PingHistoryOpenListener implements View.OnClickListener {

    private final TestPingActivity activity;

    public PingHistoryOpenListener(TestPingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.startActivity(new Intent(activity, PingHistoryActivity.class));
    }
}

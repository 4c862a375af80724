/*
 * Closes TestNoiceActivity when clicked. The view passed to onClick is never read, so every view
 * wired to this listener behaves the same.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.activity.TestNoiceActivity;

public final class TestNoiseFinishListener implements View.OnClickListener {
    private final TestNoiceActivity activity;

    public TestNoiseFinishListener(TestNoiceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

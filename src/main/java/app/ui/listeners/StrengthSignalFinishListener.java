/*
 * Click handler that closes StrengthSignalActivity. The view argument is not used, so every view
 * attached to this listener finishes the same activity.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.activity.StrengthSignalActivity;

public final class StrengthSignalFinishListener implements View.OnClickListener {
    private final StrengthSignalActivity activity;

    public StrengthSignalFinishListener(StrengthSignalActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

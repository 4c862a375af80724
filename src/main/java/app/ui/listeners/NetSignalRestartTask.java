/*
 * Runs NetSignalStrongActivity.finishTest on the activity given at construction, so that this call
 * can be passed anywhere a Runnable is accepted.
 */
package app.ui.listeners;

import com.qg.keyswnfi.ui.activity.NetSignalStrongActivity;

public final class NetSignalRestartTask implements Runnable {
    private final NetSignalStrongActivity activity;

    public NetSignalRestartTask(NetSignalStrongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.finishTest();
    }
}

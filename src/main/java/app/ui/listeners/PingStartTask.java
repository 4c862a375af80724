/*
 * TestPingResultCallback posts this task one second after each result, so every later round of the
 * ping loop starts from here.
 */
package app.ui.listeners;

import com.qg.keyswnfi.ui.activity.TestPingActivity;

/**
 * 调用 TestPingActivity.startPing 继续执行下一次 ping。
 */
public class PingStartTask implements Runnable {
    private final TestPingActivity activity;

    public PingStartTask(TestPingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        TestPingActivity.startPing(activity);
    }
}

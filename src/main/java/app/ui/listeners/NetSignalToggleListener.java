/*
 * A click while the activity is not ready only calls prepare. Once it is ready, a click switches
 * the visible buttons and restarts the one-second signal timer.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.activity.NetSignalStrongActivity;

import java.util.Timer;

/**
 * 用于监听网络信号强度测试页面的开始按钮的点击事件。
 * 在onClick方法中，如果ready为false，则调用prepare方法；否则，隐藏开始按钮、显示停止和记录按钮，取消旧的定时器并重新启动每秒执行一次的定时任务。
 */
public final class NetSignalToggleListener implements View.OnClickListener {
    private final NetSignalStrongActivity activity;

    public NetSignalToggleListener(NetSignalStrongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        if (!activity.ready) {
            activity.prepare();
        } else {
            activity.binding.startButton.setVisibility(View.GONE);
            activity.binding.stopButton.setVisibility(View.VISIBLE);
            activity.binding.recordButton.setVisibility(View.VISIBLE);
            Timer timer = activity.timer;
            if (timer != null) {
                timer.cancel();
                activity.timer = null;
            }
            // A cancelled Timer cannot take new tasks, so a new one is made each time. Delay 0 and
            // period 1000 run SignalTimerTask at once and then about once a second.
            activity.timer = new Timer();
            activity.timer.schedule(new SignalTimerTask(activity), 0, 1000);
        }
    }
}

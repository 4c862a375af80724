/*
 * The timer is cancelled and set to null before finishTest runs. The null left in activity.timer
 * tells NetSignalToggleListener that there is nothing left to cancel.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.activity.NetSignalStrongActivity;

import java.util.Timer;

/**
 * 用于监听网络信号强度测试页面的停止按钮的点击事件。
 * 在onClick方法中，取消定时器并调用finishTest方法。
 */
public final class NetSignalStopListener implements View.OnClickListener {
    private final NetSignalStrongActivity activity;

    public NetSignalStopListener(NetSignalStrongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Timer timer = activity.timer;
        if (timer != null) {
            timer.cancel();
            activity.timer = null;
        }
        activity.finishTest();
    }
}

/*
 * Click handler that ends NetSignalStrongActivity by calling finish on it. The clicked view is not
 * used, so every view using this listener closes the same page.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.activity.NetSignalStrongActivity;

/**
 * 用于监听网络信号强度测试页面的结束按钮的点击事件。
 * 在onClick方法中，直接结束该页面。
 */
public final class NetSignalFinishListener implements View.OnClickListener {
    private final NetSignalStrongActivity activity;

    public NetSignalFinishListener(NetSignalStrongActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        activity.finish();
    }
}

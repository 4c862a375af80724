/*
 * Drives TestPingActivity's single start/stop button, using resultLayout's visibility as the mode
 * flag. GONE means a run is in progress, because TestPingResultCallback hides the layout on every
 * result. A click in that mode clears isRunning, resets the gauge and saves the session's merged
 * result. In the other mode, a click starts pinging if a host has been entered.
 */
package app.ui.listeners;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;

import com.qg.keyswnfi.bean.PingResultBean;
import com.qg.keyswnfi.bean.PingResultHistoryData;
import com.qg.keyswnfi.ui.activity.TestPingActivity;

import java.util.ArrayList;

import app.utils.PingHistoryStore;
import common.utils.CommonUtils;

/**
 * 这段代码是一个名为 TestPingClickListener 的类，它实现了 View.OnClickListener 接口。这个类用于监听按钮的点击事件，并在点击事件发生时更新页面的UI。
 *
 * 具体来说，在 onClick 方法中，首先检查结果布局是否可见，如果不可见，则执行以下操作：
 *
 * 设置结果布局可见
 * 隐藏进度布局和输入框布局
 * 更新按钮文本为 "Ping测试"
 * 将进度条重置为 0
 * 更新指针旋转角度为 60 度
 * 将 ping 状态文本更新为 "0ms"
 * 更新 ping 结果数据并保存到本地
 * 如果结果布局可见，则执行以下操作：
 * 检查输入框是否为空，如果为空则显示提示信息
 * 将 isRunning 标志设为 true，并调用 TestPingActivity.startPing 开始 ping
 */
public class TestPingClickListener implements View.OnClickListener {

    private final TestPingActivity activity;

    public TestPingClickListener(TestPingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.resultLayout.getVisibility() == View.GONE) {
            activity.resultLayout.setVisibility(View.VISIBLE);
            activity.progressLayout.setVisibility(View.INVISIBLE);
            activity.inputLayout.setVisibility(View.GONE);
            activity.startButton.setText("Ping测试");
            activity.progressArc.setProgress(0);
            // 60 degrees is the pointer's rest position, and TestPingResultCallback rotates the
            // pointer upward from 60 as latency grows.
            activity.pingStatusImage.setRotation(60);
            activity.pingStatusText.setText("0ms");

            if (activity.pingResult != null) {

                PingResultBean pingResultBean = activity.pingResult;
                if (pingResultBean != null) {
                    PingResultHistoryData pingResultHistoryData = new PingResultHistoryData();
                    // The whole saved list is read, this session's result is appended and the list
                    // is written back, so earlier sessions are kept in the order they were added.
                    ArrayList<PingResultBean> list = PingHistoryStore.getPingHistory(activity);
                    if (list == null) {
                        list = new ArrayList<>();
                    }
                    list.add(pingResultBean);
                    pingResultHistoryData.beans = list;
                    SharedPreferences.Editor edit = activity.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit();
                    edit.putString("pingHistoryData", CommonUtils.toJson(pingResultHistoryData));
                    // commit writes synchronously on this thread, so the history is on disk before
                    // the click handler returns.
                    edit.commit();
                }
                // A fresh bean replaces the one just saved, so the next run does not add to the
                // saved object's counts.
                activity.pingResult = new PingResultBean();
            }
            activity.isRunning = false;
        } else {
            // With an empty host the click only shows a toast and returns, leaving isRunning and
            // all layouts unchanged.
            if (TextUtils.isEmpty(activity.hostInput.getText().toString())) {
                CommonUtils.showToast(activity, "请输入测试Ping地址");
                return;
            }
            activity.isRunning = true;
            TestPingActivity.startPing(activity);
        }
    }
}

/*
 * Receives each ping round's result for TestPingActivity and merges it into the activity's
 * pingResult running totals. It then redraws the counts, gauge and rating, and posts PingStartTask
 * one second later to begin the next round. A stored 0 in max, min or average is treated as not
 * yet set. The merged pingResult is what TestPingClickListener saves when it is clicked.
 */
package app.ui.listeners;

import android.os.Handler;
import android.view.View;

import com.qg.keyswnfi.bean.PingResultBean;
import com.qg.keyswnfi.ui.activity.TestPingActivity;

import app.callback.PingCallback;
import common.utils.CommonUtils;

public class TestPingResultCallback implements PingCallback {

    private final TestPingActivity activity;

    public TestPingResultCallback(TestPingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPingResult(PingResultBean pingResult) {
        activity.resultLayout.setVisibility(View.GONE);
        activity.inputLayout.setVisibility(View.VISIBLE);
        activity.progressLayout.setVisibility(View.VISIBLE);

        activity.pingResult.sendCount += pingResult.sendCount;
        activity.pingResult.receiveCount += pingResult.receiveCount;
        // Keeps the larger maximum and the smaller minimum, and a stored 0 is replaced outright.
        // For the minimum: stored 0 with new 35 gives 35, and then new 20 gives 20.
        activity.pingResult.maxSpeed = activity.pingResult.maxSpeed <= pingResult.maxSpeed || activity.pingResult.maxSpeed == 0 ? pingResult.maxSpeed : activity.pingResult.maxSpeed;
        activity.pingResult.minSpeed = activity.pingResult.minSpeed >= pingResult.minSpeed || activity.pingResult.minSpeed == 0 ? pingResult.minSpeed : activity.pingResult.minSpeed;
        // This is a pairwise running mean, not a true average; the first result (stored 0) is taken
        // as it is. For example, 40 and then 60 gives 50, and a third result of 80 gives 65.
        activity.pingResult.avgSpeed = activity.pingResult.avgSpeed == 0 ? pingResult.avgSpeed : (activity.pingResult.avgSpeed + pingResult.avgSpeed) / 2;
        activity.pingResult.address = pingResult.address;
        activity.pingResult.timestamp = pingResult.timestamp;

        // Integer percentage of lost packets across all rounds: 10 sent and 7 received gives 30%.
        // It needs a non-zero accumulated sendCount.
        activity.lossRateText.setText((activity.pingResult.sendCount - activity.pingResult.receiveCount) * 100 / activity.pingResult.sendCount + "%");

        activity.sendCountText.setText(activity.pingResult.sendCount + "");
        activity.receiveCountText.setText(activity.pingResult.receiveCount + "");

        // 进度和指针角度按不超过 100ms 的延迟计算
        int avgSpeed = pingResult.avgSpeed > 100 ? 100 : pingResult.avgSpeed;
        activity.progressArc.setProgress(avgSpeed);
        // Maps 0 to 100 ms onto 60 to 300 degrees: 50 ms gives 60 + 50 * 240 / 100 = 180.
        activity.pingStatusImage.setRotation(60 + avgSpeed * 240 / 100);

        activity.pingStatusText.setText(pingResult.avgSpeed + "ms");

        // The rating uses this round's average, not the merged one. A negative average matches no
        // branch and leaves the previous text in place.
        if (pingResult.avgSpeed >= 0 && pingResult.avgSpeed <= 30) {
            activity.summaryText.setText("网络极好");
        } else if (pingResult.avgSpeed > 30 && pingResult.avgSpeed <= 50) {
            activity.summaryText.setText("网络很好");
        } else if (pingResult.avgSpeed > 50 && pingResult.avgSpeed <= 60) {
            activity.summaryText.setText("网络一般");
        } else if (pingResult.avgSpeed > 60 && pingResult.avgSpeed <= 80) {
            activity.summaryText.setText("网络差");
        } else if (pingResult.avgSpeed > 80) {
            activity.summaryText.setText("网络极差");
        }

        activity.hostText.setText(pingResult.address);
        activity.startButton.setText("停止");

        // Handler() binds to the calling thread's Looper, so the next round starts on the thread
        // that delivered this result.
        new Handler().postDelayed(new PingStartTask(activity), 1000);
    }

    @Override
    public void error() {
        // On error no PingStartTask is posted from here, and the layouts and counts are left as
        // they were.
        CommonUtils.showToast(activity, "抱歉，输入的地址未响应！");
    }
}

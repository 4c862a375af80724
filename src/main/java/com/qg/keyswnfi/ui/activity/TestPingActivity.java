/*
 * Shows a ping test screen. initViews binds the input, progress and result views, sets the title
 * and icon, and attaches the start-button and history listeners. startPing runs a PingTask on the
 * host typed into hostInput, reporting results through a TestPingResultCallback for the same
 * activity, and does so only while isRunning is true.
 */
package com.qg.keyswnfi.ui.activity;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.base.BaseActivity;
import com.qg.keyswnfi.bean.PingResultBean;
import com.qg.keyswnfi.widget.ArcProgressBar;

import app.wifi.core.task.PingTask;
import app.ui.listeners.PingHistoryOpenListener;
import app.ui.listeners.TestPingClickListener;
import app.ui.listeners.TestPingResultCallback;

public class TestPingActivity extends BaseActivity {
    public TextView startButton;
    public LinearLayout resultLayout, inputLayout, progressLayout;
    public TextView lossRateText, receiveCountText, sendCountText;
    public ImageView pingStatusImage;
    public ArcProgressBar progressArc;
    public TextView pingStatusText;
    public TextView summaryText;
    public TextView hostText;
    public EditText hostInput;

    /**
     * Gate read by startPing; while it is false, a call to startPing starts nothing.
     */
    public boolean isRunning = false;
    /**
     * Created once with the activity instance rather than per ping.
     */
    public PingResultBean pingResult = new PingResultBean();

    @Override
    public int getLayoutId() {
        return R.layout.activity_ping_test;
    }

    @Override
    public void initViews() {
        startButton = findViewById(R.id.btn_start_ping);

        resultLayout = findViewById(R.id.layout_result);
        inputLayout = findViewById(R.id.layout_input);
        progressLayout = findViewById(R.id.layout_ping_progress);

        lossRateText = findViewById(R.id.tv_latency_val);
        receiveCountText = findViewById(R.id.tv_ttl);
        sendCountText = findViewById(R.id.tv_loss);

        pingStatusImage = findViewById(R.id.img_status);
        progressArc = findViewById(R.id.view_arc_bar);
        pingStatusText = findViewById(R.id.tv_status);
        summaryText = findViewById(R.id.tv_summary);
        hostText = findViewById(R.id.tv_host);

        hostInput = findViewById(R.id.et_host);

        titleRightImage.setImageResource(R.drawable.ic_ping);
        setTitleText("Ping测试");
        startButton.setOnClickListener(new TestPingClickListener(this));

        findViewById(R.id.title_bar).findViewById(R.id.img_history).setOnClickListener(new PingHistoryOpenListener(this));
    }

    /**
     * Static and takes the activity as a parameter, so listeners and callbacks holding only a
     * reference can call it. The host string is read at call time, so editing the input between
     * calls changes the target of the next ping.
     */
    public static void startPing(TestPingActivity activity){
        if(activity.isRunning) new PingTask(activity, new TestPingResultCallback(activity)).execute(activity.hostInput.getText().toString());
    }
}

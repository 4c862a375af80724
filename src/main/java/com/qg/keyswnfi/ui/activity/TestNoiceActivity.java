/*
 * Shows a noise test screen that measures ambient sound through a NoiseMonitor, which needs the
 * record-audio permission. initViews binds the status views and the five level labels, sets the
 * title and back action, and builds the monitor. It starts the monitor at once when the permission
 * is already held; otherwise a dialog explains the need and, on confirm, asks for the permission
 * with request code 0. onRequestPermissionsResult starts the monitor after a grant, and onDestroy
 * clears the monitor's running flag.
 */
package com.qg.keyswnfi.ui.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.base.BaseActivity;
import com.qg.keyswnfi.dialog.RequestPermissionDialog;
import com.qg.keyswnfi.widget.ArcProgressBar;

import app.common.core.base.util.ui.helper.DeviceUtils;
import app.wifi.core.callback.NoiseCallback;
import app.ui.listeners.TestNoiseFinishListener;
import app.wifi.core.util.NoiseMonitor;

import java.util.ArrayList;
import java.util.List;

public class TestNoiceActivity extends BaseActivity {
    public ImageView statusImage;
    public ArcProgressBar arcProgress;
    public TextView statusText;
    public NoiseMonitor noiseMonitor;
    /**
     * Level labels in the order added in initViews, from the defend label at index 0 to the danger
     * label at index 4.
     */
    public List<TextView> levelTexts = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_noise_test;
    }

    @Override
    public void initViews() {
        statusImage = findViewById(R.id.img_status);
        arcProgress = findViewById(R.id.view_arc_bar);
        statusText = findViewById(R.id.tv_status);

        // 获取各噪音等级的文本组件
        TextView txtDefend = findViewById(R.id.tv_defend);
        TextView txtGood = findViewById(R.id.tv_good);
        TextView txtSafe = findViewById(R.id.tv_safe);
        TextView txtIssue = findViewById(R.id.tv_issue);
        TextView txtDanger = findViewById(R.id.tv_danger);

        levelTexts.add(txtDefend);
        levelTexts.add(txtGood);
        levelTexts.add(txtSafe);
        levelTexts.add(txtIssue);
        levelTexts.add(txtDanger);

        ((TextView) findViewById(R.id.title_bar).findViewById(R.id.toolbar_title)).setText("噪音检测");
        findViewById(R.id.title_bar).findViewById(R.id.img_back).setOnClickListener(new TestNoiseFinishListener(TestNoiceActivity.this));

        // The callback passed here is an anonymous NoiseCallback that overrides nothing, so only
        // the monitor's own handling applies.
        noiseMonitor = new NoiseMonitor(this, new NoiseCallback() {});

        // Checked on every creation of the screen, so a permission revoked in system settings
        // brings the dialog back instead of starting the monitor.
        if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            new RequestPermissionDialog("该功能需要授予应用录音权限用于监听噪音变化", new RequestPermissionDialog.PermissionCallback(){
                @Override
                public void onConfirm(){
                    requestPermissions(new String[]{Manifest.permission.RECORD_AUDIO}, 0);
                }

                // Cancelling leaves the monitor unstarted; the screen stays open but measures
                // nothing until it is opened again.
                @Override
                public void onCancel(){

                }
            }).show(getSupportFragmentManager(), "RequestPermissionDialog");
        } else {
            noiseMonitor.start();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Activity销毁时，将运行标识置为false
        if (noiseMonitor != null) {
            noiseMonitor.running = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            // Matches the request code 0 passed in onConfirm; results for any other code are
            // ignored here.
            case 0:
                // A denial shows a hint to grant the permission in system settings, and a grant
                // starts the monitor. An interrupted request, with empty arrays, does neither.
                if (permissions.length != 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    DeviceUtils.showMessage(TestNoiceActivity.this, "请到系统设置中同意录音权限后，再进行操作！");
                } else if (grantResults.length != 0) {
                    noiseMonitor.start();
                }
                break;
        }
    }
}

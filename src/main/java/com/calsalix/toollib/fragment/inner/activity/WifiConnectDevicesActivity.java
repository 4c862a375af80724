/*
 * Screen that shows the name of the connected WiFi network and, while on WiFi, runs a
 * WifiScanTask, listing devices in a RecyclerView under a spinning scan graphic. onCreate inflates
 * the view binding. It then either shows a dialog asking for fine location permission or, when
 * that permission is already held, calls the permission result handler itself with a granted
 * result. That handler, for request code 200, writes the SSID or a no-connection text, or shows a
 * toast and finishes on denial. onResume starts a new scan on each return, and onStop and
 * onRestart stop and restart the rotation.
 */
package com.calsalix.toollib.fragment.inner.activity;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.calsalix.toollib.R;
import com.calsalix.toollib.databinding.SvkjActivityConnectDeviceBinding;
import com.calsalix.toollib.fragment.base.BaseActivity;
import com.calsalix.toollib.fragment.inner.adapter.WifiConnectDeviceAdapter;
import com.calsalix.toollib.fragment.inner.dialog.RequestPermissionDialog;

import toolkit.net.android.core.device.info.status.DeviceUtils;
import toolkit.shared.base.app.features.activity.BackClickListener;
import toolkit.shared.base.app.features.activity.PermissionDialogCallback;
import toolkit.shared.base.app.features.activity.WifiScanTaskCallback;
import toolkit.shared.base.app.features.model.WifiDevice;
import toolkit.shared.base.app.features.task.WifiScanTask;
import toolkit.shared.base.app.features.util.NetworkType;
import toolkit.shared.base.app.features.util.ToastUtils;

import java.util.ArrayList;

public class WifiConnectDevicesActivity extends BaseActivity {
    /**
     * Same list instance handed to the adapter in onCreate; it starts empty, so the list shows no
     * rows until items are added to it.
     */
    public ArrayList<WifiDevice> devices = new ArrayList<>();
    /**
     * Last scan started in onResume; kept so the next resume can cancel it while it is still
     * running.
     */
    public WifiScanTask scanTask;
    public SvkjActivityConnectDeviceBinding binding;
    public WifiConnectDeviceAdapter deviceAdapter;
    /**
     * Built once in onCreate and reused by onRestart, since onStop only clears it from the view.
     */
    public RotateAnimation rotateAnimation;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SvkjActivityConnectDeviceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The title view sits inside the included title layout, so it is found by id rather than
        // through a binding field.
        TextView titleTV = binding.titleLayout.findViewById(R.id.tv_title);
        titleTV.setText("蹭网检测");
        BackClickListener backClickListener = new BackClickListener(this);
        binding.titleLayout.findViewById(R.id.rl_titleBack).setOnClickListener(backClickListener);
        // The dialog appears only when the permission is missing; when it is already granted, the
        // grant path shows the network at once. The setup below runs either way, so the list and
        // animation exist before any answer comes back.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            new RequestPermissionDialog("该功能需要应用获取定位权限来查看WiFI信息",
                    new PermissionDialogCallback(this)).show(getSupportFragmentManager(), "RequestPermissionDialog");
        } else {
            // Runs the granted branch directly with code 200 and no system prompt; binding is
            // already set at this point, which the handler needs because it writes
            // binding.wifiName.
            onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                    new int[]{PackageManager.PERMISSION_GRANTED});
        }
        deviceAdapter = new WifiConnectDeviceAdapter(devices);
        binding.deviceList.setLayoutManager(new LinearLayoutManager(this));
        binding.deviceList.setAdapter(deviceAdapter);
        // 21600 degrees is 60 full turns spread over 60 seconds, so the graphic makes one turn per
        // second around its own centre and, with infinite repeat, keeps spinning until cleared.
        rotateAnimation = new RotateAnimation(0, 21600,
                Animation.RELATIVE_TO_SELF, 0.5f,//设置水平圆心
                Animation.RELATIVE_TO_SELF, 0.5f);//设置垂直圆心
        rotateAnimation.setDuration(60 * 1000);//旋转时间
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setFillAfter(true);
        binding.scanView.startAnimation(rotateAnimation);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 200 is handled; any other code passes through the switch with no effect beyond
        // the superclass call.
        switch (requestCode) {
            case 200:
                // An empty result array is treated the same as a refused permission.
                if (grantResults.length != 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(WIFI_SERVICE);
                    if (wifiManager == null) {
                        throw new UnsupportedOperationException("WiFi Manager not supported");
                    }
                    if (wifiManager.isWifiEnabled()) {
                        boolean wifiEnabled = wifiManager.isWifiEnabled();
                        WifiInfo wifiInfo = null;
                        if (wifiEnabled) {
                            WifiInfo connectionInfo = wifiManager.getConnectionInfo();
                            // A network id of -1 means no network is associated, so wifiInfo stays
                            // null and the no-connection text is shown instead of an SSID.
                            if (connectionInfo != null && connectionInfo.getNetworkId() != -1) {
                                wifiInfo = connectionInfo;
                            }
                        }
                        binding.wifiName.setText(wifiInfo != null ? wifiInfo.getSSID() : "无网络连接");
                    } else {
                        binding.wifiName.setText("无网络连接");
                    }
                } else {
                    ToastUtils.showToast(this, "获取定位权限失败");
                    // Finishing closes the screen when location permission is refused.
                    finish();
                }
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // This runs on every resume, so each return to the screen starts a fresh scan task and
        // replaces the previous reference, cancelling it first if it still runs. Off WiFi, only a
        // toast is shown.
        if (NetworkType.WIFI != DeviceUtils.getNetworkType(this)) {
            ToastUtils.showToast(this, "请先连接WIFI");
        } else {
            if (scanTask != null && scanTask.getStatus() == AsyncTask.Status.RUNNING) {
                scanTask.cancel(true);
            }
            // A new task object is created each time because an AsyncTask instance can be executed
            // only once.
            scanTask = new WifiScanTask(this, new WifiScanTaskCallback(this));
            scanTask.execute();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Stops the rotation while the screen is hidden; the animation object itself is kept for
        // onRestart.
        binding.scanView.clearAnimation();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The graphic stopped in onStop spins again on return.
        binding.scanView.startAnimation(rotateAnimation);
    }
}

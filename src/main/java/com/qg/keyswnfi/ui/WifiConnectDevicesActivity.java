/*
 * Shows the current Wi-Fi network name and runs a spinning radar while a WifiScanTask scans.
 * initViews looks up the views, fills the SSID label and starts one shared rotation on the radar
 * and its icon. onStop cancels a running scan and clears the rotation, and onRestart starts the
 * rotation again. onResume starts a new scan on each resume while the network type is Wi-Fi, with
 * results going to a ScanCallback built on this activity.
 */
package com.qg.keyswnfi.ui;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.base.BaseActivity;
import com.qg.keyswnfi.bean.ConnectDeviceBean;

import lib.app.core.task.WifiScanTask;
import lib.app.core.ui.ScanCallback;
import lib.net.core.base.device.helper.AppUtils;
import lib.state.core.types.NetworkType;

import java.util.ArrayList;

public class WifiConnectDevicesActivity extends BaseActivity {
    public String logTag = "WifiConnectDevicesActivity";
    public TextView ssidText;
    public RecyclerView recyclerView;
    public ImageView scanImage;
    public WifiScanTask scanTask;
    public View radarView;
    public ImageView radarIcon;
    public RotateAnimation rotate;
    public ArrayList<ConnectDeviceBean> devices = new ArrayList<>();;

    @Override
    public int getLayoutId() {
        return R.layout.activity_wifi_connect_devices;
    }
    
    @Override
    public void initViews() {
        setToolbarTitle("蹭网检测");
        if (scanTask != null) {
            Log.d(logTag, "initViews: "+scanTask.isCancelled());
        }


        radarView = findViewById(R.id.radar_view);
        radarIcon = findViewById(R.id.radar_icon);
        ssidText = findViewById(R.id.ssid_text);
        recyclerView = findViewById(R.id.recyclerview_view);
        scanImage = findViewById(R.id.scan_image);

        // The Wi-Fi service is looked up through the application context; if it is absent the
        // screen fails at once with an exception instead of showing a label.
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        if(wifiManager == null) {
            throw new UnsupportedOperationException("WiFi Manager not supported");
        }
        if (wifiManager.isWifiEnabled()) {
            // only a connected network has usable connection info
            WifiInfo connectionInfo;
            // A network id of -1 means no network is connected, so the label falls back to 无网络连接,
            // the same as when Wi-Fi is off. getSSID may return the name wrapped in double quotes,
            // and it is shown as returned.
            if (!wifiManager.isWifiEnabled() || (connectionInfo = wifiManager.getConnectionInfo()) == null
                    || connectionInfo.getNetworkId() == -1) {
                connectionInfo = null;
            }
            ssidText.setText(connectionInfo != null ? connectionInfo.getSSID() : "无网络连接");
        } else {
            ssidText.setText("无网络连接");
        }

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // No adapter is set here, so the list stays empty until one is set elsewhere.
        recyclerView.setAdapter(null);

        // 创建动画
        rotate = new RotateAnimation(
                0, 360 * 60,  // 开始角度，结束角度
                Animation.RELATIVE_TO_SELF, 0.5f,  // pivotX
                Animation.RELATIVE_TO_SELF, 0.5f   // pivotY
        );
        // 21600 degrees over 60 s is 360 degrees a second, one turn per second. The default
        // RotateAnimation interpolator eases only at the start and end of each minute-long run
        // before it repeats.
        rotate.setDuration(1000 * 60);  // 持续时间
        rotate.setRepeatCount(Animation.INFINITE);  // 重复
        rotate.setFillAfter(true);  // 保持最后状态
        // 把同一个动画对象设置给两个视图
        radarView.startAnimation(rotate);
        radarIcon.startAnimation(rotate);
    
    }

    @Override
    public void onStop() {
        super.onStop();

        // Only a RUNNING task is cancelled, and cancel(true) may also interrupt its worker thread;
        // a PENDING or FINISHED task is left alone.
        if(scanTask!=null&&scanTask.getStatus() == AsyncTask.Status.RUNNING){
            scanTask.cancel(true);
        }
        radarView.clearAnimation();
        radarIcon.clearAnimation();
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // The radar stopped in onStop turns again on return.
        radarView.startAnimation(rotate);
        radarIcon.startAnimation(rotate);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        // Off Wi-Fi, only a toast is shown and no new scan starts; a task from an earlier resume
        // is not touched on this path.
        if (AppUtils.DeviceUtils.getNetworkType(this)!= NetworkType.WIFI) {
            AppUtils.DeviceUtils.showToast(this, "请先连接WIFI");
            return;
        }
        // A scan still running, as after a pause without a stop, is cancelled so only one delivers.
        if (scanTask != null && scanTask.getStatus() == AsyncTask.Status.RUNNING) {
            scanTask.cancel(true);
        }
        ScanCallback scanCallback = new ScanCallback(this);
        // A new task is built on each resume because an AsyncTask can be executed only once, and
        // execute throws on a reused one.
        scanTask = new WifiScanTask(this, scanCallback);
    
        scanTask.execute();
    
    }

    
}

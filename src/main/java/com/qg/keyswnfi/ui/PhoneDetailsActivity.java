/*
 * Shows a device details screen as a list of four sections (basic info, process memory, battery,
 * storage), each holding labelled rows whose values are filled in later. initViews builds that
 * fixed list and its adapter and registers a battery broadcast receiver and an EventBus
 * subscriber. It then calls loadSystemInfo at once when READ_PHONE_STATE is held, or asks for it
 * through a dialog and calls it from the permission result. loadSystemInfo, updateBatteryInfo and
 * the receiver write values by section and row position, so the row order built in initViews is
 * the contract they share. Battery data arrives from the launching intent, the receiver or
 * EventBus, and each source replaces the shared batteryInfo field before the battery section is
 * redrawn.
 */
package com.qg.keyswnfi.ui;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Process;
import android.os.StatFs;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.base.BaseActivity;
import com.qg.keyswnfi.bean.EB_BatteryInfo;
import com.qg.keyswnfi.bean.PhoneAttributeBean;
import com.qg.keyswnfi.bean.PhoneAttributeColumnBean;
import com.qg.keyswnfi.dialog.RequestPermissionDialog;

import lib.common.android.app.device.util.DeviceUtils;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <p>
 * 手机详情界面
 */

public class PhoneDetailsActivity extends BaseActivity {

    public RecyclerView recyclerView;
    public PhoneAttributeAdapter adapter;
    /**
     * Latest battery snapshot shown in section 2; it is null until the launching intent, a battery
     * broadcast or an EventBus event supplies one, and updateBatteryInfo draws nothing while it is
     * null.
     */
    public EB_BatteryInfo batteryInfo;
    /**
     * Backs the adapter; the other methods address entries as
     * attributes.get(section).getColumnBeans().get(row), so adding or reordering rows in initViews
     * must be matched in every place that writes values.
     */
    public ArrayList<PhoneAttributeBean> attributes = new ArrayList<>();
    /**
     * Kept in a field so onDestroy can unregister the same instance.
     */
    public BatteryReceiver batteryReceiver;

    @Override
    public int getLayoutId() {
        return R.layout.activity_phone_details;
    }

    @Override
    public void initViews() {
        setToolbarTitle("设备详情");
        // 注册电量广播监听器
        batteryReceiver = new BatteryReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_POWER_CONNECTED);
        intentFilter.addAction(Intent.ACTION_POWER_DISCONNECTED);
        // ACTION_BATTERY_CHANGED is a sticky broadcast, so registering for it delivers the current
        // battery state soon after, which fills the battery section even when the previous screen
        // passed nothing.
        intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
        registerReceiver(batteryReceiver, intentFilter);
        // 注册eventbus 接收电量信息
        EventBus.getDefault().register(this);
        recyclerView = findViewById(R.id.rv_phone_details);
        // 从上个界面获取传递的电量信息
        if (getIntent().getExtras() != null) {
            // The extra is read with get and cast, so the sender must store an EB_BatteryInfo
            // under the key batteryInfo; without extras the field stays null.
            batteryInfo = (EB_BatteryInfo) getIntent().getExtras().get("batteryInfo");
        }
        // 填充数据模型
        attributes.add(new PhoneAttributeBean("基本信息"));
        attributes.add(new PhoneAttributeBean("运行内存信息"));
        attributes.add(new PhoneAttributeBean("电池信息"));
        attributes.add(new PhoneAttributeBean("存储信息"));

        // Section 0 rows in the order loadSystemInfo fills them, index 0 for resolution through
        // index 6 for the ROM build string; the other sections follow the same index rule.
        ArrayList<PhoneAttributeColumnBean> columnBeanArrayList0 = new ArrayList<>();
        columnBeanArrayList0.add(new PhoneAttributeColumnBean("屏幕分辨率"));
        columnBeanArrayList0.add(new PhoneAttributeColumnBean("设备厂商"));
        columnBeanArrayList0.add(new PhoneAttributeColumnBean("设备型号"));
        columnBeanArrayList0.add(new PhoneAttributeColumnBean("系统版本"));
        columnBeanArrayList0.add(new PhoneAttributeColumnBean("处理器架构"));
        columnBeanArrayList0.add(new PhoneAttributeColumnBean("设备开机"));
        columnBeanArrayList0.add(new PhoneAttributeColumnBean("ROM版本"));
        attributes.get(0).setColumnBeans(columnBeanArrayList0);

        ArrayList<PhoneAttributeColumnBean> columnBeanArrayList1 = new ArrayList<>();
        columnBeanArrayList1.add(new PhoneAttributeColumnBean("内存使用率"));
        columnBeanArrayList1.add(new PhoneAttributeColumnBean("内存容量"));
        columnBeanArrayList1.add(new PhoneAttributeColumnBean("联动内存"));
        columnBeanArrayList1.add(new PhoneAttributeColumnBean("内存空间"));
        attributes.get(1).setColumnBeans(columnBeanArrayList1);

        ArrayList<PhoneAttributeColumnBean> columnBeanArrayList2 = new ArrayList<>();
        columnBeanArrayList2.add(new PhoneAttributeColumnBean("剩余电量"));
        columnBeanArrayList2.add(new PhoneAttributeColumnBean("电池温度"));
        columnBeanArrayList2.add(new PhoneAttributeColumnBean("电池健康"));
        columnBeanArrayList2.add(new PhoneAttributeColumnBean("电池电压"));
        columnBeanArrayList2.add(new PhoneAttributeColumnBean("电池状态"));
        attributes.get(2).setColumnBeans(columnBeanArrayList2);

        ArrayList<PhoneAttributeColumnBean> columnBeanArrayList3 = new ArrayList<>();
        columnBeanArrayList3.add(new PhoneAttributeColumnBean("剩余使用空间"));
        columnBeanArrayList3.add(new PhoneAttributeColumnBean("存储总容量"));
        columnBeanArrayList3.add(new PhoneAttributeColumnBean("已使用容量"));
        columnBeanArrayList3.add(new PhoneAttributeColumnBean("可使用容量 "));
        attributes.get(3).setColumnBeans(columnBeanArrayList3);
        // 设置recyclerView
        adapter = new PhoneAttributeAdapter(attributes);
        // The adapter is attached here, before loadSystemInfo can run, because loadSystemInfo and
        // updateBatteryInfo call notifyItemChanged on it.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        // 申请相应权限
        String[] PERMISSIONS_PHONE_STATE = {Manifest.permission.READ_PHONE_STATE};
        // Only the granted path loads system info at once; otherwise confirming the dialog
        // requests the permission with request code 0, which onRequestPermissionsResult matches,
        // and cancelling leaves all sections but battery without values.
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            RequestPermissionDialog permissionDialog = new RequestPermissionDialog("该功能需要授予应用获取设备状态权限查看相关信息", new RequestPermissionDialog.PermissionCallback() {
                @Override
                public void onConfirm() {
                    requestPermissions(PERMISSIONS_PHONE_STATE, 0);
                }

                @Override
                public void onCancel() {

                }
            });
            permissionDialog.show(getSupportFragmentManager(), "PermissionDialog");
        } else {
            // 获取已授权，获取其他系统信息
            loadSystemInfo();
        }
    }

    /**
     * 进一步获取设备的各种信息
     */
    public final void loadSystemInfo() {
        // 基本信息
        int widthPixels = getResources().getDisplayMetrics().widthPixels;
        int heightPixels = getResources().getDisplayMetrics().heightPixels;
        // Width and height are joined across three lines, so 1080 and 2340 become "1080\nx\n2340".
        String resolution = widthPixels + "\nx\n" + heightPixels;
        attributes.get(0).getColumnBeans().get(0).setValue(resolution);
        attributes.get(0).getColumnBeans().get(1).setValue(DeviceUtils.Companion.getManufacturer());
        attributes.get(0).getColumnBeans().get(2).setValue(Build.MODEL);
        attributes.get(0).getColumnBeans().get(3).setValue(Build.VERSION.RELEASE);
        // The first entry of SUPPORTED_ABIS is the ABI the device prefers.
        String architecture = Build.SUPPORTED_ABIS[0];
        attributes.get(0).getColumnBeans().get(4).setValue(architecture);
        // 处理开机时间
        long bootTime = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        SimpleDateFormat bootTimeFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String strBootTime = bootTimeFormat.format(new Date(bootTime));
        attributes.get(0).getColumnBeans().get(5).setValue(strBootTime);
        attributes.get(0).getColumnBeans().get(6).setValue(Build.DISPLAY);
        // Only position 0 is redrawn here; each section is notified right after its own rows are
        // set.
        adapter.notifyItemChanged(0);
        // 处理运行内存信息
        long[] memory = {0, 0};
        String path = "/proc/" + Process.myPid() + "/status";
        BufferedReader bufferedReader = null;
        try {
            bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(path), "UTF-8"));
            String line;
            while ((line = bufferedReader.readLine()) != null) {
                Log.d("APPUtils", " read line : " + line);
                if (!TextUtils.isEmpty(line) && line.contains("VmRSS")) {
                    // A line such as "VmRSS:    12345 kB" splits at the colon, trims to "12345 kB"
                    // and keeps "12345"; the kB figure times 1024 gives 12,641,280 bytes.
                    memory[1] = Integer.parseInt(line.split(":")[1].trim().split(" ")[0]) * 1024L;
                    Log.d("APPUtils", " get VmRSS : " + memory[1]);
                }
                if (!TextUtils.isEmpty(line) && line.contains("VmSize")) {
                    memory[0] = Integer.parseInt(line.split(":")[1].trim().split(" ")[0]) * 1024L;
                    Log.d("APPUtils", " get VMSize : " + memory[0]);
                }
            }
        } catch (Exception e) {
            // A read or parse failure ends the loop and keeps whatever values were collected
            // before it.
            e.printStackTrace();
        } finally {
            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        // totalRAM and useRAM are the VmSize and VmRSS byte counts; the usage percentage is
        // integer math, so 12 MB resident of 48 MB size shows 25%.
        long totalRAM = Math.abs(memory[0]);
        long useRAM = Math.abs(memory[1]);
        long freeRAM = totalRAM - useRAM;
        attributes.get(1).getColumnBeans().get(0).setValue(useRAM * 100 / totalRAM + "%");
        attributes.get(1).getColumnBeans().get(1).setValue(Formatter.formatFileSize(this, totalRAM));
        // The third memory row gets a fixed placeholder text that nothing in this class replaces.
        attributes.get(1).getColumnBeans().get(2).setValue("读取中");
        attributes.get(1).getColumnBeans().get(3).setValue(Formatter.formatFileSize(this, freeRAM));
        adapter.notifyItemChanged(1);
        // 处理电池信息
        updateBatteryInfo();
        // 处理内置存储信息
        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        long totalBytes = statFs.getTotalBytes();
        long availableBytes = statFs.getAvailableBytes();
        // The first storage row is the available share as an integer percentage, e.g. 32 GB free
        // of 128 GB gives 25%; used space is total minus available.
        attributes.get(3).getColumnBeans().get(0).setValue(availableBytes * 100 / totalBytes + "%");
        attributes.get(3).getColumnBeans().get(1).setValue(Formatter.formatFileSize(this, totalBytes));
        attributes.get(3).getColumnBeans().get(2).setValue(Formatter.formatFileSize(this, totalBytes - availableBytes));
        attributes.get(3).getColumnBeans().get(3).setValue(Formatter.formatFileSize(this, availableBytes));
        adapter.notifyItemChanged(3);
    }

    /**
     * 处理电池信息显示
     */
    public final void updateBatteryInfo() {
        // Returns without touching the battery rows until a snapshot exists, so callers may invoke
        // this at any time.
        if (batteryInfo == null) {
            return;
        }
        // Level is scaled by maxLevel with integer division, so 57 of 100 shows 57%.
        attributes.get(2).getColumnBeans().get(0).setValue(batteryInfo.currentLevel * 100 / batteryInfo.maxLevel + "%");
        attributes.get(2).getColumnBeans().get(1).setValue(batteryInfo.temperature + "℃");
        // Health is a fixed text and is not read from the snapshot.
        attributes.get(2).getColumnBeans().get(2).setValue("电池状态良好");
        attributes.get(2).getColumnBeans().get(3).setValue(batteryInfo.voltage + "V");
        // isConnection comes from the receiver, which sets it from the status extra, a full level,
        // or the power connect and disconnect actions.
        attributes.get(2).getColumnBeans().get(4).setValue(batteryInfo.isConnection ? "充电状态" : "放电状态");
        adapter.notifyItemChanged(2);
    }

    /**
     * 广播接收器，拿到电池变化的相关信息并更新显示
     */
    public class BatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // ACTION_BATTERY_CHANGED builds a fresh object with level, scale, voltage and
            // temperature; the power actions change only the connection flag of the info shown,
            // and are ignored while there is none yet.
            EB_BatteryInfo batteryInfo = Intent.ACTION_BATTERY_CHANGED.equals(action) ? new EB_BatteryInfo() : PhoneDetailsActivity.this.batteryInfo;
            if (batteryInfo == null) {
                return;
            }
            batteryInfo.action = action;
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                Log.d("battery", "receive the battery's change,action is:" + action);

                // Extras use the standard BatteryManager keys; a missing level, scale, voltage or
                // temperature reads as 0.
                int currentLevel = intent.getIntExtra("level", 0);//当前剩余电量

                Log.d("battery", "the battery level is:" + currentLevel);

                int maxLevel = intent.getIntExtra("scale", 0);//电量最大值

                // Integer division happens before the float conversion, so 99 of 100 gives 99 and
                // only a full level reaches 100.
                float percent = currentLevel * 100 / maxLevel;//电池剩余电量百分比
                int intVoltage = intent.getIntExtra("voltage", 0);//电池电压
                int intTemperature = intent.getIntExtra("temperature", 0);//电池温度

                //电池状态
                int status = intent.getIntExtra("status",
                        BatteryManager.BATTERY_STATUS_DISCHARGING);
                //充电方式
                int plugged = intent.getIntExtra("plugged", 2);
                System.out.println("充电方式:" + plugged);

                batteryInfo.currentLevel = currentLevel;
                batteryInfo.maxLevel = maxLevel;
                // The temperature extra is in tenths of a degree Celsius and the voltage extra in
                // millivolts, hence the divisors 10.0 and 1000.0.
                batteryInfo.temperature = DeviceUtils.Companion.divide(intTemperature, 10.0);
                batteryInfo.voltage = DeviceUtils.Companion.divide(intVoltage, 1000.0);
                // A full level counts as connected even when the status is not charging, e.g.
                // status full at level 100.
                batteryInfo.isConnection = status == BatteryManager.BATTERY_STATUS_CHARGING
                        || percent >= 100;

            } else if (Intent.ACTION_POWER_CONNECTED.equals(action)) {
                //usb已连接
                Log.d("battery", "the usb is connected");
                batteryInfo.isConnection = true;
            } else if (Intent.ACTION_POWER_DISCONNECTED.equals(action)) {
                Log.d("battery", "the usb is disconnected");
                batteryInfo.isConnection = false;
            }
            // For ACTION_BATTERY_CHANGED this swaps in the new object; for the power actions it
            // reassigns the object already held, whose flag was just changed.
            PhoneDetailsActivity.this.batteryInfo = batteryInfo;
            updateBatteryInfo();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes both registrations made in initViews; the null check covers a destroy before the
        // receiver was created.
        EventBus.getDefault().unregister(this);
        if (batteryReceiver != null) {
            unregisterReceiver(batteryReceiver);
        }
    }

    /**
     * 接收电量事件并更新电池信息
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EB_BatteryInfo batteryInfo) {
        // A null event keeps the current snapshot, and the battery rows are redrawn from whatever
        // is held.
        if (batteryInfo != null) {
            PhoneDetailsActivity.this.batteryInfo = batteryInfo;
        }
        updateBatteryInfo();
    }

    /**
     * 处理权限申请回调结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0, the one the dialog uses, is handled; an empty permissions array
        // means the request was interrupted, so nothing happens.
        if (requestCode == 0 && permissions.length != 0) {
            boolean flag = true;
            // Every result must be granted; a single denial shows a message and leaves system info
            // unloaded.
            for (int code : grantResults) {
                if (code != PackageManager.PERMISSION_GRANTED) {
                    flag = false;
                    break;
                }
            }
            if (flag) {
                // 执行相应操作
                loadSystemInfo();
            } else {
                DeviceUtils.Companion.showMessage(this, "获取手机状态权限失败，请允许权限后再试");
            }
        }
    }
}

/*
 * Drives the phone details screen, whose attribute groups are read by index as basic info (0),
 * memory (1), battery (2) and storage (3). setUp points the process shadow at this JVM and
 * registers fake storage figures. open() starts the screen and only then sends a sticky battery
 * intent, because the values depend on that order. The first test grants the phone-state
 * permission and follows the battery group through power broadcasts and an EventBus event. The
 * second leaves the permission ungranted and checks the dialog, the request code and the toast
 * shown after denial.
 */
package com.qg.keyswnfi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.bean.EB_BatteryInfo;
import com.qg.keyswnfi.dialog.RequestPermissionDialog;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;

@RunWith(RobolectricTestRunner.class)
public class PhoneDetailsActivityTest {
    /**
     * Shared with tearDown, which destroys the screen that open() started.
     */
    Application app;
    ActivityController<PhoneDetailsActivity> controller;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // Memory is read from /proc/<pid>/status of this JVM (VmSize well over 2 GiB), storage from StatFs.
        ShadowProcess.setPid((int) ProcessHandle.current().pid());
        // Registers 1000 total blocks, 250 free and 250 available; 250 of 1000 is the 25% that the
        // storage group must show.
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1000, 250, 250);
    }

    /**
     * The sticky battery intent is sent once the screen is up: Robolectric calls the receiver from
     * inside registerReceiver, before initViews has built the groups; Android posts it.
     */
    PhoneDetailsActivity open() {
        controller = Robolectric.buildActivity(PhoneDetailsActivity.class).setup();
        // Worked values: level 57 of scale 100 gives 57%, temperature 325 in tenths of a degree
        // gives 32.5℃, and voltage 4200 mV gives 4.2V.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 57).putExtra("scale", 100)
                .putExtra("voltage", 4200).putExtra("temperature", 325).putExtra("status", BatteryManager.BATTERY_STATUS_DISCHARGING));
        // The sticky broadcast reaches the screen's receiver through the main looper, so the
        // looper is drained before any value is read.
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    @After
    public void tearDown() {
        // Both tests call open(), so controller is never null here.
        controller.destroy();
    }

    /**
     * Returns the value in column `column` of attribute group `group`; it is null if the screen
     * never filled that column.
     */
    static String value(PhoneDetailsActivity activity, int group, int column) {
        return activity.attributes.get(group).getColumnBeans().get(column).value;
    }

    /**
     * Values map to battery columns 0, 1, 3 and 4, skipping column 2; for example, the fourth
     * value is compared with column 4.
     */
    static void assertBattery(PhoneDetailsActivity activity, String... values) {
        for (int i = 0; i < values.length; i++) {
            assertEquals(values[i], value(activity, 2, i < 2 ? i : i + 1));
        }
    }

    /**
     * VmSize is given in kB, so a line such as "VmSize: 2500000 kB" yields 2500000 × 1024 bytes.
     * This is the same figure the screen reads through the shadowed pid. The method throws if the
     * line is missing.
     */
    static long vmSizeBytes() throws Exception {
        for (String line : Files.readAllLines(Paths.get("/proc/self/status"))) {
            if (line.startsWith("VmSize")) {
                return Long.parseLong(line.split(":")[1].trim().split(" ")[0]) * 1024;
            }
        }
        throw new AssertionError("no VmSize");
    }

    @Test
    public void fourGroupsFilledAndBatteryFollowsBroadcastsAndEvents() throws Exception {
        // The permission is granted before the screen opens, so group 0 is filled instead of the
        // permission dialog being shown.
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        PhoneDetailsActivity activity = open();
        assertEquals(Build.MANUFACTURER, value(activity, 0, 1));
        assertEquals(Build.DISPLAY, value(activity, 0, 6));
        assertEquals(Formatter.formatFileSize(activity, vmSizeBytes()), value(activity, 1, 1));
        assertEquals("25%", value(activity, 3, 0));
        assertBattery(activity, "57%", "32.5℃", "4.2V", "放电状态");

        View row = activity.recyclerView.getChildAt(0);
        assertEquals("基本信息", ((TextView) row.findViewById(R.id.tv_name)).getText().toString());
        assertEquals(7, ((GridView) row.findViewById(R.id.gv_column)).getAdapter().getCount());

        // A power broadcast changes only the status column; level, temperature and voltage keep
        // the values from the sticky intent.
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_CONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertBattery(activity, "57%", "32.5℃", "4.2V", "充电状态");
        app.sendBroadcast(new Intent(Intent.ACTION_POWER_DISCONNECTED));
        shadowOf(Looper.getMainLooper()).idle();
        assertBattery(activity, "57%", "32.5℃", "4.2V", "放电状态");

        // An event with 4 of 5 gives 80%. The event sets no temperature or voltage, and those
        // columns then read 0.0℃ and 0.0V.
        EB_BatteryInfo info = new EB_BatteryInfo();
        info.currentLevel = 4;
        info.maxLevel = 5;
        info.isConnection = true;
        EventBus.getDefault().post(info);
        shadowOf(Looper.getMainLooper()).idle();
        assertBattery(activity, "80%", "0.0℃", "0.0V", "充电状态");
    }

    @Test
    public void withoutPhoneStateDialogFirstAndDenialShowsMessage() {
        // Without the permission, opening the screen shows the permission dialog under the tag
        // PermissionDialog.
        PhoneDetailsActivity activity = open();
        RequestPermissionDialog dialog = (RequestPermissionDialog) activity.getSupportFragmentManager().findFragmentByTag("PermissionDialog");
        assertEquals("该功能需要授予应用获取设备状态权限查看相关信息", ((TextView) dialog.rootView.findViewById(R.id.tv_message)).getText().toString());

        dialog.rootView.findViewById(R.id.currency_confirm).performClick();
        // Confirm requests the permission with request code 0. Robolectric does not answer the
        // request, so the denial is passed to onRequestPermissionsResult by hand.
        assertEquals(0, shadowOf(activity).getLastRequestedPermission().requestCode);
        activity.onRequestPermissionsResult(0, new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("获取手机状态权限失败，请允许权限后再试", ShadowToast.getTextOfLatestToast());
        // After the denial, the first basic-info value is still unfilled.
        assertNull(value(activity, 0, 0));
    }
}

/*
 * Drives the tool library's WifiConnectDevicesActivity under Robolectric through its permission
 * flow. openAndConfirm brings the screen to the point where it has asked for fine location. Each
 * test then either feeds a grant or a denial by calling onRequestPermissionsResult directly, or
 * skips the flow by having no active network. joinWifi and awaitScan are shared with the app
 * module's own device-screen test.
 */
package com.calsalix.toollib.fragment.inner.activity;

import static com.qg.keyswnfi.ui.WifiConnectDevicesActivityTest.awaitScan;
import static com.qg.keyswnfi.ui.WifiConnectDevicesActivityTest.joinWifi;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.calsalix.toollib.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/**
 * The tool library's device screen asks for location first, then lists the devices.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectDevicesActivityTest {

    /**
     * Returns a screen that has shown RequestPermissionDialog, had its confirm tapped, and
     * recorded exactly one fine-location request with code 200; the permission itself is still not
     * granted.
     */
    static WifiConnectDevicesActivity openAndConfirm() {
        WifiConnectDevicesActivity activity = Robolectric.buildActivity(WifiConnectDevicesActivity.class).setup().get();
        // The idle lets the dialog fragment attach and create its view before it is looked up by
        // tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RequestPermissionDialog");
        dialog.getView().findViewById(R.id.currency_confirm).performClick();
        // The second idle lets the work from the confirm click finish before the request is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(200, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, request.requestedPermissions);
        return activity;
    }

    @Test
    public void grantedShowsTheNetworkAndListsItsDevices() throws Exception {
        joinWifi("127.0.0.1", "255.255.255.252");
        WifiConnectDevicesActivity activity = openAndConfirm();
        // Robolectric grants nothing on its own here, so the answer is delivered by hand with the
        // same code and permission the screen asked for.
        activity.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // The expected network name includes its quote characters.
        assertEquals("\"LoopNet\"", activity.binding.wifiName.getText().toString());
        assertEquals("蹭网检测", ((TextView) activity.binding.titleLayout.findViewById(R.id.tv_title)).getText().toString());

        awaitScan(activity.scanTask);
        View self = activity.binding.deviceList.findViewHolderForAdapterPosition(0).itemView;
        View other = activity.binding.deviceList.findViewHolderForAdapterPosition(1).itemView;
        // Row 0 is this device at the joined address, and row 1 is the other host in the block.
        assertEquals(2, activity.deviceAdapter.getItemCount());
        assertEquals("127.0.0.1", ((TextView) self.findViewById(R.id.tv_ipAddress)).getText().toString());
        assertEquals("本机", ((TextView) self.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("127.0.0.2", ((TextView) other.findViewById(R.id.tv_ipAddress)).getText().toString());
        assertEquals("其他设备", ((TextView) other.findViewById(R.id.tv_name)).getText().toString());

        // The title bar's back view must finish the screen.
        activity.binding.titleLayout.findViewById(R.id.rl_titleBack).performClick();
        assertTrue(activity.isFinishing());

        // a later visit, the permission granted by then: no dialog, the header names the network at once
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        WifiConnectDevicesActivity again = Robolectric.buildActivity(WifiConnectDevicesActivity.class).setup().get();
        assertEquals("\"LoopNet\"", again.binding.wifiName.getText().toString());
        awaitScan(again.scanTask);
    }

    @Test
    public void deniedClosesWithAToast() throws Exception {
        joinWifi("127.0.0.1", "255.255.255.252");
        WifiConnectDevicesActivity activity = openAndConfirm();
        activity.onRequestPermissionsResult(200, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denial shows the failure toast and closes the screen instead of leaving it open with
        // no list.
        assertEquals("获取定位权限失败", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void offWifiOnlyAsksToConnect() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        // Granting first and then clearing the active network isolates the no-WiFi branch from the
        // permission branch.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        WifiConnectDevicesActivity activity = Robolectric.buildActivity(WifiConnectDevicesActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("RequestPermissionDialog"));
        assertEquals("请先连接WIFI", ShadowToast.getTextOfLatestToast());
        // No dialog, no scan task and no finish: the screen only shows the connect toast and stays
        // open.
        assertNull(activity.scanTask);
        assertFalse(activity.isFinishing());
    }
}

/*
 * Checks the connected-devices screen against a fake WiFi on loopback. joinWifi makes WiFi active,
 * gives the connection an address and SSID, and stores the netmask in DhcpInfo. awaitScan lets the
 * screen's background scan finish while the main looper keeps running. The first test expects this
 * device first and one other answering address, then expects the radar animations to be cleared.
 * The second expects that with no active network the screen shows only a toast and creates no scan
 * and no adapter.
 */
package com.qg.keyswnfi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;

/**
 * The app's device screen lists the loopback subnet's answering addresses, this device first.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiConnectDevicesActivityTest {

    /**
     * WiFi joined as ip with the given netmask (dotted, or null for none); all on loopback.
     */
    public static void joinWifi(String ip, String netmask) throws Exception {
        // The address must be a literal IP so that getByName does no lookup.
        Context app = RuntimeEnvironment.getApplication();
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setInetAddress(InetAddress.getByName(ip));
        shadowOf(info).setNetworkId(1);
        shadowOf(info).setSSID("LoopNet");
        WifiManager wifi = app.getSystemService(WifiManager.class);
        shadowOf(wifi).setConnectionInfo(info);
        DhcpInfo dhcp = new DhcpInfo();
        // With a null netmask the field keeps its default of 0.
        if (netmask != null) {
            byte[] m = InetAddress.getByName(netmask).getAddress();
            dhcp.netmask = (m[3] & 0xff) << 24 | (m[2] & 0xff) << 16 | (m[1] & 0xff) << 8 | (m[0] & 0xff);
        }
        // A DhcpInfo is always set, even when no netmask was given.
        shadowOf(wifi).setDhcpInfo(dhcp);
    }

    /**
     * Runs the main looper until the background scan has delivered its result.
     */
    public static void awaitScan(AsyncTask<?, ?, ?> task) throws InterruptedException {
        // The loop sleeps between drains so the task's background work can progress, giving up
        // after 500 rounds of 20 ms, about 10 s.
        for (int i = 0; i < 500 && task.getStatus() != AsyncTask.Status.FINISHED; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails here if the task has still not finished after those rounds.
        assertEquals(AsyncTask.Status.FINISHED, task.getStatus());
        // One last drain after FINISHED, so that anything the result posted to the main thread has
        // run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void listsAnsweringDevicesThisOneFirstThenStopsTheRadar() throws Exception {
        joinWifi("127.0.0.1", "255.255.255.252");
        // Only create() at first, so the title and the running radar animation can be checked
        // before the later lifecycle steps.
        ActivityController<WifiConnectDevicesActivity> controller = Robolectric.buildActivity(WifiConnectDevicesActivity.class).create();
        WifiConnectDevicesActivity activity = controller.get();
        assertEquals("蹭网检测", activity.titleText.getText().toString());
        assertNotNull(activity.radarView.getAnimation());
        // Completes the lifecycle steps that setup() would otherwise have run.
        controller.start().postCreate(null).resume().visible();
        awaitScan(activity.scanTask);

        RecyclerView list = activity.recyclerView;
        assertEquals(2, list.getAdapter().getItemCount());
        View self = list.findViewHolderForAdapterPosition(0).itemView;
        View other = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("127.0.0.1", text(self, R.id.tv_address));
        assertEquals("本机", text(self, R.id.tv_device_name));
        // Only this device's row has its icon selected.
        assertTrue(self.findViewById(R.id.iv_device).isSelected());
        assertEquals("127.0.0.2", text(other, R.id.tv_address));
        assertEquals("其他设备", text(other, R.id.tv_device_name));
        assertFalse(other.findViewById(R.id.iv_device).isSelected());

        // the radar turns until the last row has popped in (at most 4.3 s)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Both radar animations must be cleared once the list has finished appearing.
        assertNull(activity.radarView.getAnimation());
        assertNull(activity.radarIcon.getAnimation());
    }

    @Test
    public void offWifiOnlyAsksToConnect() {
        // Having no active network at all counts as being off WiFi, just as a mobile network does.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        WifiConnectDevicesActivity activity = Robolectric.buildActivity(WifiConnectDevicesActivity.class).setup().get();
        assertEquals("请先连接WIFI", ShadowToast.getTextOfLatestToast());
        // In that case neither the scan task nor the list adapter is created.
        assertNull(activity.scanTask);
        assertNull(activity.recyclerView.getAdapter());
    }
}

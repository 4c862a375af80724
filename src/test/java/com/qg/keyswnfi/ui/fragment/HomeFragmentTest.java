/*
 * Robolectric test for HomeFragment hosted in MainActivity, with a shadow WifiManager supplying
 * two scanned networks, one WPA2 and one open. It checks the list and the fourteen-entry function
 * grid, and that each grid entry starts the class at the same index of SCREENS. It also checks
 * that an empty password is refused, that a typed one is stored quoted with that network enabled,
 * and that an open network is joined without any dialog. The fields are set by setUp and by open,
 * so open must run before any helper that reads fragment or fragments.
 */
package com.qg.keyswnfi.ui.fragment;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.dialog.WiFiConnectWarningDialog;
import com.qg.keyswnfi.dialog.WifiConnectDialog;
import com.qg.keyswnfi.ui.MainActivity;
import com.qg.keyswnfi.ui.activity.TestPingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.Arrays;

/**
 * The main screen lists the scan, asks first while connected, and joins through WifiManager.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private WifiManager wifiManager;
    private HomeFragment fragment;
    private FragmentManager fragments;

    @Before
    public void setUp() {
        wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // Home, WPA2 at -45 dBm on 2412 MHz, becomes row 0, and Cafe, open at -70 dBm on 2437 MHz,
        // becomes row 1; the results are set before open, so the first list bind sees them.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -45, 2412),
                ShadowScanResult.newInstance("Cafe", "02:00:00:00:00:02", "[ESS]", -70, 2437)));
    }

    private void open() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        fragments = activity.getSupportFragmentManager();
        // The fragment is found by its container id in MainActivity's layout, not by tag.
        fragment = (HomeFragment) fragments.findFragmentById(R.id.home_fragment);
    }

    private void tapRow(int position) {
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_wifi);
        list.getChildAt(position).performClick();
        // Idles so that dialog fragments committed by the click are added before any lookup by
        // tag.
        shadowOf(getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) fragment.requireView().findViewById(id)).getText().toString();
    }

    /**
     * Matches the quoted SSID form that WifiManager stores and also requires this network to be
     * the one last enabled, so a config that was added but never enabled fails; returns null when
     * none matches.
     */
    private WifiConfiguration configured(String ssid) {
        for (WifiConfiguration config : wifiManager.getConfiguredNetworks()) {
            if (config.SSID.equals("\"" + ssid + "\"")) {
                assertEquals(config.networkId, (int) shadowOf(wifiManager).getLastEnabledNetwork().first);
                return config;
            }
        }
        return null;
    }

    @Test
    public void listShowsBothScannedNetworks() {
        open();
        RecyclerView list = fragment.requireView().findViewById(R.id.rv_wifi);
        assertEquals(2, list.getChildCount());
        assertEquals("Home", ((TextView) list.getChildAt(0).findViewById(R.id.tv_wifi_name)).getText().toString());
        assertEquals("信号 -70 dBm · 开放", ((TextView) list.getChildAt(1).findViewById(R.id.tv_wifi_info)).getText().toString());
        assertEquals("未连接WiFi", text(R.id.tv_connected));
        RecyclerView grid = fragment.requireView().findViewById(R.id.rv_function);
        assertEquals(14, grid.getAdapter().getItemCount());
    }

    /** Each grid entry opens its screen, and the screen opens from that intent. */
    @Test
    public void gridTapsOpenTheirScreens() {
        open();
        RecyclerView grid = fragment.requireView().findViewById(R.id.rv_function);
        // Each getNextStartedActivity consumes one intent, so every tap must start exactly one
        // activity, in SCREENS order.
        for (int i = 0; i < 14; i++) {
            grid.findViewHolderForAdapterPosition(i).itemView.performClick();
            Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            assertEquals(HomeFragment.SCREENS[i].getName(), started.getComponent().getClassName());
        }
        grid.findViewHolderForAdapterPosition(6).itemView.performClick();
        Intent ping = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("Ping测试", ((TextView) Robolectric.buildActivity(TestPingActivity.class, ping).setup().get().findViewById(R.id.toolbar_title)).getText().toString());
    }

    @Test
    public void tapWhileConnectedAsksFirstThenAsksForThePassword() {
        WifiInfo info = ShadowWifiInfo.newInstance();
        // The SSID carries quotes as WifiInfo reports it, but the header shows it without them.
        shadowOf(info).setSSID("\"Office\"");
        shadowOf(info).setNetworkId(3);
        shadowOf(wifiManager).setConnectionInfo(info);
        open();
        assertEquals("当前连接：Office", text(R.id.tv_connected));

        tapRow(0);
        WiFiConnectWarningDialog warning = (WiFiConnectWarningDialog) fragments.findFragmentByTag("WiFiConnectWarningDialog");
        assertNotNull(warning);
        assertNull(fragments.findFragmentByTag("WifiConnectDialog"));
        // pendingBean keeps the tapped network while the warning is open, so confirming can go on
        // with Home.
        assertEquals("Home", fragment.pendingBean.ssid);

        warning.requireView().findViewById(R.id.button_confirm).performClick();
        shadowOf(getMainLooper()).idle();
        WifiConnectDialog dialog = (WifiConnectDialog) fragments.findFragmentByTag("WifiConnectDialog");
        assertEquals("连接 Home", dialog.binding.tvTitle.getText().toString());
    }

    @Test
    public void passwordDialogRefusesAnEmptyPasswordAndJoinsWithTheTypedOne() {
        open();
        tapRow(0);
        WifiConnectDialog dialog = (WifiConnectDialog) fragments.findFragmentByTag("WifiConnectDialog");
        dialog.binding.btnConnect.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("请输入密码", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isAdded());
        // No network is enabled yet, so an empty password never reaches WifiManager.
        assertNull(shadowOf(wifiManager).getLastEnabledNetwork());

        // The space is kept inside the password; the stored pre-shared key is the text wrapped in
        // quotes.
        dialog.binding.etPassword.setText("pass 1234");
        dialog.binding.btnConnect.performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("\"pass 1234\"", configured("Home").preSharedKey);
        assertEquals("正在连接 Home", ShadowToast.getTextOfLatestToast());
        assertNull(fragments.findFragmentByTag("WifiConnectDialog"));
    }

    @Test
    public void openNetworkIsJoinedWithoutAPassword() {
        open();
        tapRow(1);
        assertNull(fragments.findFragmentByTag("WifiConnectDialog"));
        // The open network is configured with key management NONE and enabled directly.
        assertTrue(configured("Cafe").allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE));
    }
}

/*
 * Fills the WifiManager shadow with two scan results, starts the main screen and clicks its nearby
 * button. It then finds the opened dialog by its fragment tag and checks that the dialog's list
 * shows both networks by SSID, in scan order.
 */
package com.qg.keyswnfi.dialog;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.util.Arrays;

/**
 * The main screen's "附近WiFi" button opens the dialog listing the scanned networks.
 */
@RunWith(RobolectricTestRunner.class)
public class NearbyWifiDialogTest {

    @Test
    public void listsTheScannedNetworks() {
        WifiManager wifiManager = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        // The results are set before the activity is built so the dialog can read them. Only the
        // SSIDs are asserted; the BSSIDs, capabilities, levels and frequencies just have to be
        // well formed.
        shadowOf(wifiManager).setScanResults(Arrays.asList(
                ShadowScanResult.newInstance("Home", "02:00:00:00:00:01", "[WPA2-PSK-CCMP][ESS]", -45, 2412),
                ShadowScanResult.newInstance("Cafe", "02:00:00:00:00:02", "[ESS]", -70, 2437)));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.btn_nearby).performClick();
        // Fragment transactions commit asynchronously, so the main looper must be drained before
        // the dialog and its rows can be found.
        shadowOf(getMainLooper()).idle();

        NearbyWifiDialog dialog = (NearbyWifiDialog) activity.getSupportFragmentManager().findFragmentByTag("NearbyWifiDialog");
        RecyclerView list = dialog.requireView().findViewById(R.id.rv_nearby);
        // Child count equals item count here because both rows fit on screen at once.
        assertEquals(2, list.getChildCount());
        assertEquals("Home", ((TextView) list.getChildAt(0).findViewById(R.id.tv_wifi_name)).getText().toString());
        assertEquals("Cafe", ((TextView) list.getChildAt(1).findViewById(R.id.tv_wifi_name)).getText().toString());
    }
}

/*
 * Robolectric tests for the WiFi guard screen: setup fakes an enabled network named guard-net
 * before the activity is built, openDialog opens the guard dialog, and each test drives that
 * dialog and advances the main looper's clock to check the guard layout, the scan animations and
 * the dialog's countdown.
 */
package com.qg.keyswnfi.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.qg.keyswnfi.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;

import app.dialog.WifiGuardDialog;

@RunWith(RobolectricTestRunner.class)
public class WifiGuardActivityTest {
    WifiManager wifi;
    WifiGuardActivity activity;

    @Before
    public void joinLoopbackNetwork() throws Exception {
        // The connection is set before buildActivity so the activity sees this network from
        // creation; the manager is kept in a field so a test can switch WiFi off later.
        wifi = (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("guard-net");
        shadowOf(info).setNetworkId(1);
        shadowOf(info).setInetAddress(InetAddress.getByName("127.0.0.2"));
        shadowOf(wifi).setConnectionInfo(info);
        wifi.setWifiEnabled(true);
        activity = Robolectric.buildActivity(WifiGuardActivity.class).setup().get();
    }

    WifiGuardDialog openDialog() {
        activity.binding.btnOpenGuard.performClick();
        // Runs the tasks the click posted, so the dialog is showing before it is fetched; the cast
        // fails if the newest dialog is of another type.
        shadowOf(Looper.getMainLooper()).idle();
        WifiGuardDialog dialog = (WifiGuardDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    static void touch(View view, int action) {
        // Down time and event time are both now, and the point is (1,1) in the view's own
        // coordinates.
        view.dispatchTouchEvent(MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, 1, 1, 0));
    }

    @Test
    public void confirmTurnsTheGuardOnAndItsTimerEndsTheScan() {
        WifiGuardDialog dialog = openDialog();
        assertTrue(dialog.mTextView.getText().toString().contains("guard-net"));

        // Confirm is driven by a raw DOWN then UP pair rather than performClick, so the press goes
        // through the view's touch handling.
        touch(dialog.mConfirmView, MotionEvent.ACTION_DOWN);
        touch(dialog.mConfirmView, MotionEvent.ACTION_UP);
        shadowOf(Looper.getMainLooper()).idle();

        assertFalse(dialog.isShowing());
        assertEquals(View.GONE, activity.tvGuardHint.getVisibility());
        assertEquals(View.GONE, activity.layoutGuardOff.getVisibility());
        assertEquals(View.VISIBLE, activity.layoutGuardOn.getVisibility());
        assertEquals(View.VISIBLE, activity.tvGuardStatus.getVisibility());
        assertEquals(R.drawable.ic_wifi_lightning, shadowOf(activity.binding.ivGuard.getDrawable()).getCreatedFromResId());
        assertNotNull(activity.binding.ivScan.getAnimation());
        assertNotNull(activity.binding.ivCircleEdge.getAnimation());

        // Advancing the clock 6 s runs the delayed task that stops the scan; both animations being
        // gone shows it fired within that window.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertNull(activity.binding.ivScan.getAnimation());
        assertNull(activity.binding.ivCircleEdge.getAnimation());
    }

    @Test
    public void cancelClosesAndTheCountdownClosesByItselfLeavingTheGuardOff() {
        openDialog().mCancelView.performClick();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());

        WifiGuardDialog dialog = openDialog();
        // 1.5 s into the countdown the confirm label carries the 8S count; 9 s more lets it run
        // out and close the dialog without a confirm, so the off layout stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertEquals("确定(8S)", dialog.mConfirmView.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        assertFalse(dialog.isShowing());
        assertEquals(View.VISIBLE, activity.layoutGuardOff.getVisibility());
        assertEquals(View.GONE, activity.layoutGuardOn.getVisibility());
    }

    @Test
    public void withWifiOffTheDialogAsksToTurnItOn() {
        // WiFi is switched off after the activity is built, so the prompt text proves the dialog
        // reads the WiFi state when it opens.
        wifi.setWifiEnabled(false);
        assertEquals("请打开Wifi相关权限", openDialog().mTextView.getText().toString());
    }
}

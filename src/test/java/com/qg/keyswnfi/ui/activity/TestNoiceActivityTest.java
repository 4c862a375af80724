/*
 * Robolectric test for the noise meter. A ShadowAudioRecord source feeds a fixed amplitude, and
 * the tests check the displayed decibel, the arc, the needle rotation and the selected level label
 * as the amplitude changes. The monitor must run only after RECORD_AUDIO is granted and must stop
 * on destroy. Without the grant, a permission dialog asks first and a denial shows a hint toast.
 */
package com.qg.keyswnfi.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.widget.TextView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.dialog.RequestPermissionDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class TestNoiceActivityTest {

    /** A microphone whose every sample has one amplitude a: 20 * log10(a) dB. */
    static class ToneSource implements ShadowAudioRecord.AudioRecordSource {
        /**
         * Volatile so a change made on the test thread is visible to any other thread that reads
         * samples.
         */
        volatile short amplitude;

        @Override
        public int readInShortArray(short[] buffer, int offset, int size, boolean isBlocking) {
            // Fills exactly the requested slice and reports all of it read, so every buffer holds
            // the constant amplitude.
            Arrays.fill(buffer, offset, offset + size, amplitude);
            return size;
        }
    }

    static void assertLevel(TestNoiceActivity activity, int decibel, int selected) {
        assertEquals(decibel, activity.arcProgress.progress);
        // The needle angle is 60 plus the level scaled by 240/100 in integer math. For 86 dB,
        // 86*240 = 20640, and /100 gives 206, so 266 degrees; for 29 dB, 6960/100 = 69, so 129.
        assertEquals(60 + decibel * 240 / 100, activity.statusImage.getRotation(), 0.01);
        for (int i = 0; i < 5; i++) {
            assertEquals(i == selected, activity.levelTexts.get(i).isSelected());
        }
    }

    @Test
    public void loudThenQuietMicrophoneMovesTheLevel() throws Exception {
        ToneSource source = new ToneSource();
        source.amplitude = 20000;
        ShadowAudioRecord.setSource(source);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        ActivityController<TestNoiceActivity> controller = Robolectric.buildActivity(TestNoiceActivity.class).setup();
        TestNoiceActivity activity = controller.get();
        assertEquals("噪音检测", activity.titleText.getText().toString());
        assertTrue(activity.noiseMonitor.running);

        // 20*log10(20000) is about 86.02, shown as 86dB; the level label at index 4 of the five is
        // the one selected.
        TestPingActivityTest.waitFor(() -> activity.statusText.getText().toString().equals("86dB"));
        assertLevel(activity, 86, 4);

        source.amplitude = 30;
        // 20*log10(30) is about 29.54 and is shown as 29dB, so the value is truncated rather than
        // rounded; label 1 is selected.
        TestPingActivityTest.waitFor(() -> activity.statusText.getText().toString().equals("29dB"));
        assertLevel(activity, 29, 1);

        controller.destroy();
        assertFalse(activity.noiseMonitor.running);
    }

    @Test
    public void withoutPermissionDialogFirstAndDenialShowsHint() {
        ActivityController<TestNoiceActivity> controller = Robolectric.buildActivity(TestNoiceActivity.class).setup();
        // Rotated while the dialog shows: the restored copy closes and the new screen's own dialog asks.
        controller.recreate();
        TestNoiceActivity activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.getSupportFragmentManager().getFragments().size());
        RequestPermissionDialog dialog = (RequestPermissionDialog) activity.getSupportFragmentManager().findFragmentByTag("RequestPermissionDialog");
        assertEquals("该功能需要授予应用录音权限用于监听噪音变化", ((TextView) dialog.rootView.findViewById(R.id.tv_message)).getText().toString());
        assertFalse(activity.noiseMonitor.running);

        dialog.rootView.findViewById(R.id.currency_confirm).performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(0, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.RECORD_AUDIO}, request.requestedPermissions);

        // The result is delivered by hand with the same request code 0 the activity used; a denial
        // must show the settings hint and leave the monitor stopped.
        activity.onRequestPermissionsResult(0, request.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("请到系统设置中同意录音权限后，再进行操作！", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.noiseMonitor.running);
    }
}

/*
 * Exercises the signal-strength screen's two-click start. The first click on start shows the
 * current network, and the second starts a timer that rewrites the dBm text with each reading and
 * swaps the start button for the record button. awaitReading clears the text and waits for the
 * timer to fill it again, which is how the tests know a new reading arrived. The second test also
 * covers preparing with no WiFi, where no record is added, and losing WiFi mid-run, which brings
 * the start button back.
 */
package com.qg.keyswnfi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.TestNet;
import com.qg.keyswnfi.databinding.ActivityNetSignalStrongBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NetSignalStrongActivityTest {

    /** Runs the main looper until the timer's next reading has rewritten the emptied dbm text. */
    static void awaitReading(ActivityNetSignalStrongBinding b) throws InterruptedException {
        // Clearing the text first means a stale reading cannot end the wait.
        b.signalText.setText("");
        // Up to 60 rounds of 50 ms of real time, about 3 s. The loop does not fail on timeout; the
        // callers' assertions do.
        for (int i = 0; i < 60 && b.signalText.getText().length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void preparesStartsMovesRecordsAndStops() throws Exception {
        TestNet.wifi(true);
        NetSignalStrongActivity activity = Robolectric.buildActivity(NetSignalStrongActivity.class).setup().get();
        ActivityNetSignalStrongBinding b = activity.binding;
        b.startButton.performClick();
        // The SSID is shown with the quotes WifiInfo puts around it.
        assertEquals("当前网络：\"LoopNet\"", b.networkText.getText().toString());
        b.startButton.performClick();
        assertEquals(View.GONE, b.startButton.getVisibility());
        assertEquals(View.VISIBLE, b.recordButton.getVisibility());
        awaitReading(b);
        // RSSI -60 is level 80, moved by at most 5 either way: -63..-58 dbm
        assertTrue(activity.signalDbm >= -63 && activity.signalDbm <= -58);
        assertEquals(activity.signalDbm + "dbm", b.signalText.getText().toString());
        // The first record click stores a reading; the next wait shows that the timer keeps
        // running after recording.
        b.recordButton.performClick();
        awaitReading(b);
        assertTrue(b.signalText.getText().length() > 0);
        b.recordButton.performClick();
        // Idling lets the record list lay out its new rows before they are counted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(2, activity.recordAdapter.getItemCount());
        assertEquals(2, b.recordList.getChildCount());
        View row = b.recordList.getChildAt(1);
        assertEquals("2. \"LoopNet\"", ((TextView) row.findViewById(R.id.tv_record_name)).getText().toString());
        // Records are numbered from 1, and the second record holds the latest reading.
        assertEquals(activity.signalDbm + "dbm", ((TextView) row.findViewById(R.id.tv_record_dbm)).getText().toString());

        b.stopButton.performClick();
        // Stopping clears the timer.
        assertNull(activity.timer);
        assertEquals(View.VISIBLE, b.startButton.getVisibility());
        assertEquals(View.GONE, b.recordButton.getVisibility());
        // After clearing the text, 1.2 s of real time with the looper drained shows that no
        // reading arrives once the run is stopped.
        b.signalText.setText("");
        Thread.sleep(1200);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", b.signalText.getText().toString());
        b.finishButton.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void preparedOffWifiPreparesAgainOnWifiAndTheRunEndsWhenTheWifiGoes() throws Exception {
        TestNet.wifi(false);
        NetSignalStrongActivity activity = Robolectric.buildActivity(NetSignalStrongActivity.class).setup().get();
        ActivityNetSignalStrongBinding b = activity.binding;
        b.startButton.performClick();
        assertEquals("未连接WiFi", b.networkText.getText().toString());
        assertEquals("准备测试", b.startButton.getText().toString());
        // Clicking record before any run has started adds nothing.
        b.recordButton.performClick();
        assertEquals(0, activity.recordAdapter.getItemCount());
        TestNet.wifi(true);
        b.startButton.performClick();
        assertEquals("当前网络：\"LoopNet\"", b.networkText.getText().toString());
        b.startButton.performClick();
        awaitReading(b);
        b.recordButton.performClick();
        assertEquals(1, activity.recordAdapter.getItemCount());

        // WiFi is dropped mid-run; the loop waits up to about 3 s for the screen to end the run
        // and show the start button again.
        TestNet.wifi(false);
        for (int i = 0; i < 60 && b.startButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, b.startButton.getVisibility());
        assertEquals(View.GONE, b.stopButton.getVisibility());
    }
}

/*
 * Checks the speed-up screen's timed run against the main looper's simulated clock. With WiFi on,
 * the scanning layout shows first; at 4.1 s the progress is between 50 and 99 percent with the
 * second step marked done. Within 5 s more, the result layout replaces the scanning layout with a
 * "percent sped up" message. With WiFi off, the screen only shows a toast, and the run never
 * starts.
 */
package com.qg.keyswnfi.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.qg.keyswnfi.TestNet;
import com.qg.keyswnfi.databinding.ActivitySpeedUpBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SpeedUpActivityTest {

    @Test
    public void onWifiTheRunCompletesToTheResult() throws Exception {
        TestNet.wifi(true);
        SpeedUpActivity activity = Robolectric.buildActivity(SpeedUpActivity.class).setup().get();
        ActivitySpeedUpBinding b = activity.binding;
        assertEquals(View.VISIBLE, b.layoutScanning.getVisibility());
        // After 4.1 s of looper time, the assertions below expect progress of at least 50 but
        // below 100, the second done icon showing and no result yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4100));
        // The progress text has the form N%, so the percent sign is stripped before parsing.
        int progress = Integer.parseInt(b.tvProgress.getText().toString().replace("%", ""));
        assertTrue(progress >= 50 && progress < 100);
        assertEquals(View.VISIBLE, b.ivDone2.getVisibility());
        assertEquals(View.GONE, b.layoutResult.getVisibility());
        // Another 5 s, 9.1 s in total, must be enough for the run to end and the result layout to
        // show.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(View.GONE, b.layoutScanning.getVisibility());
        assertEquals(View.VISIBLE, b.layoutResult.getVisibility());
        // The result text must be the fixed prefix followed by a whole number and a percent sign.
        assertTrue(b.tvResult.getText().toString().matches("本次提速\\d+%"));
    }

    @Test
    public void offWifiItRefuses() throws Exception {
        TestNet.wifi(false);
        SpeedUpActivity activity = Robolectric.buildActivity(SpeedUpActivity.class).setup().get();
        ActivitySpeedUpBinding b = activity.binding;
        assertEquals("请先连接WIFI", ShadowToast.getTextOfLatestToast());
        // Ten seconds of looper time shows that nothing was scheduled: there is no result and
        // progress is still 0%.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, b.layoutResult.getVisibility());
        assertEquals("0%", b.tvProgress.getText().toString());
    }
}

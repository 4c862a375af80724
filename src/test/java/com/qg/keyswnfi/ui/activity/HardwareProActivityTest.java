/*
 * Checks the hardware check screen's timed run against the main looper's simulated clock. With
 * WiFi on, the detecting layout shows first. At 6.1 s after opening, the third step must be done
 * but not the fourth, and within 3 s more the result layout must replace the detecting layout.
 * With WiFi off, the screen shows a toast and never reaches the result in 10 s.
 */
package com.qg.keyswnfi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.view.View;

import com.qg.keyswnfi.TestNet;
import com.qg.keyswnfi.databinding.ActivityHardwareProBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HardwareProActivityTest {

    @Test
    public void onWifiTheCheckCompletesToTheResult() throws Exception {
        TestNet.wifi(true);
        // Taken before setup, so the later wait is measured from the screen opening. For example,
        // if setup advanced the clock by 2950 ms, the wait below idles 3150 ms more.
        long opened = SystemClock.uptimeMillis();
        HardwareProActivity activity = Robolectric.buildActivity(HardwareProActivity.class).setup().get();
        ActivityHardwareProBinding b = activity.binding;
        assertEquals(View.VISIBLE, b.layoutDetecting.getVisibility());
        assertEquals(View.GONE, b.layoutResult.getVisibility());
        // setup() itself lets about 3 s pass; the check is 6.1 s after the screen opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(opened + 6100 - SystemClock.uptimeMillis()));
        assertEquals(View.VISIBLE, b.ivDone3.getVisibility());
        assertEquals(View.GONE, b.ivDone4.getVisibility());
        // Another 3 s, about 9.1 s from opening, must be enough for the check to end.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, b.layoutDetecting.getVisibility());
        assertEquals(View.VISIBLE, b.layoutResult.getVisibility());
    }

    @Test
    public void offWifiItRefuses() throws Exception {
        TestNet.wifi(false);
        HardwareProActivity activity = Robolectric.buildActivity(HardwareProActivity.class).setup().get();
        ActivityHardwareProBinding b = activity.binding;
        assertEquals("请先连接WIFI", ShadowToast.getTextOfLatestToast());
        // Ten seconds of looper time shows that the result is never reached.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertEquals(View.GONE, b.layoutResult.getVisibility());
    }
}

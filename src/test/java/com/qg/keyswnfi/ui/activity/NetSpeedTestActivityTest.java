/*
 * Checks the speed test screen with WiFi on and location granted. Every AsyncTask is kept from
 * running, so ping results are handed to the task's onPostExecute directly. The tests cover the
 * check button toggling between ready and testing, the effect of a null ping result and a real one
 * on the delay text and needle, and a refresh loop that writes the download text only while the
 * screen is not testing.
 */
package com.qg.keyswnfi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;

import com.qg.keyswnfi.TestNet;
import com.qg.keyswnfi.bean.PingResultBean;
import com.qg.keyswnfi.databinding.ActivityNetSpeedTestBinding;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class NetSpeedTestActivityTest {
    NetSpeedTestActivity activity;
    ActivityNetSpeedTestBinding b;

    @Before
    public void open() throws Exception {
        TestNet.wifi(true);
        // Granted before the screen opens, because the test expects the SSID to be shown.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // the screen's ping goes to a fixed outside host: keep it from running, its result is handed in below
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        activity = Robolectric.buildActivity(NetSpeedTestActivity.class).setup().get();
        b = activity.dataBind;
    }

    @Test
    public void togglesBetweenReadyAndTestingThenFinishes() {
        assertEquals("\"LoopNet\"", b.tvWifiName.getText().toString());
        assertEquals("发送请求", b.tvCheckState.getText().toString());
        // The first click enters testing and the second returns to ready.
        b.tvCheck.performClick();
        assertTrue(activity.testing);
        assertEquals("检测中", b.tvCheckState.getText().toString());
        assertEquals("停止检测", b.tvCheck.getText().toString());
        assertEquals("相当于100M宽带", b.tvNetType.getText().toString());
        b.tvCheck.performClick();
        assertFalse(activity.testing);
        assertEquals("准备检测", b.tvNetState.getText().toString());
        assertEquals("开始检测", b.tvCheck.getText().toString());
        b.tvFinish.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pingErrorKeepsTheNeedleAndAResultMovesIt() {
        float rotation = b.ivPointer.getRotation();
        // A null result leaves both the needle and the 0ms delay text unchanged.
        activity.getPingTask().onPostExecute(null);
        assertEquals(rotation, b.ivPointer.getRotation(), 0f);
        assertEquals("0ms", b.tvDelay.getText().toString());
        PingResultBean bean = new PingResultBean();
        // An avgSpeed of 50 must show as 50ms and turn the needle to 240 degrees.
        bean.avgSpeed = 50;
        activity.getPingTask().onPostExecute(bean);
        assertEquals("50ms", b.tvDelay.getText().toString());
        assertEquals(240f, b.ivPointer.getRotation(), 0f);
    }

    @Test
    public void refreshLoopRunsWhileReadyAndStopsWhileTesting() {
        // One second of looper time while ready is enough for the loop to write a MB/s figure.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(b.tvDownload.getText().toString().endsWith("MB/s"));
        b.tvCheck.performClick();
        // The text is cleared after testing starts; finding it still empty 3 s later shows that
        // the loop does not write while testing.
        b.tvDownload.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("", b.tvDownload.getText().toString());
    }
}

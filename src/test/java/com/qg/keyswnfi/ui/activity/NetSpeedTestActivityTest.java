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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // the screen's ping goes to a fixed outside host: keep it from running, its result is handed in below
        ShadowPausedAsyncTask.overrideExecutor(task -> { });
        activity = Robolectric.buildActivity(NetSpeedTestActivity.class).setup().get();
        b = activity.dataBind;
    }

    @Test
    public void togglesBetweenReadyAndTestingThenFinishes() {
        assertEquals("\"LoopNet\"", b.f.getText().toString());
        assertEquals("发送请求", b.j.getText().toString());
        b.d.performClick();
        assertTrue(activity.testing);
        assertEquals("检测中", b.j.getText().toString());
        assertEquals("停止检测", b.d.getText().toString());
        assertEquals("相当于100M宽带", b.g.getText().toString());
        b.d.performClick();
        assertFalse(activity.testing);
        assertEquals("准备检测", b.k.getText().toString());
        assertEquals("开始检测", b.d.getText().toString());
        b.a.performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pingErrorKeepsTheNeedleAndAResultMovesIt() {
        float rotation = b.b.getRotation();
        activity.getPingTask().onPostExecute(null);
        assertEquals(rotation, b.b.getRotation(), 0f);
        assertEquals("0ms", b.h.getText().toString());
        PingResultBean bean = new PingResultBean();
        bean.avgSpeed = 50;
        activity.getPingTask().onPostExecute(bean);
        assertEquals("50ms", b.h.getText().toString());
        assertEquals(240f, b.b.getRotation(), 0f);
    }

    @Test
    public void refreshLoopRunsWhileReadyAndStopsWhileTesting() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(b.e.getText().toString().endsWith("MB/s"));
        b.d.performClick();
        b.e.setText("");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals("", b.e.getText().toString());
    }
}

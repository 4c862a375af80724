/*
 * Robolectric test for the Ping screen. It pings the loopback address in the background while
 * waitFor drives the main looper, then checks the live figures and the stop path that saves the
 * run to PingHistoryStore. It also checks the history link, how TestPingResultCallback merges
 * successive results, and the toasts for an empty or unresolvable host. The helpers waitFor and
 * result are also used by the other activity tests in this package.
 */
package com.qg.keyswnfi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.bean.PingResultBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import app.ui.listeners.TestPingResultCallback;
import lib.app.core.storage.PingHistoryStore;

@RunWith(RobolectricTestRunner.class)
public class TestPingActivityTest {

    /** PingTask runs on AsyncTask's background thread: idle the main looper until done holds. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // The 20 second limit fails the test rather than hanging it; each pass sleeps 50 ms so
        // background work can post, then idles the main looper to run what it posted.
        long end = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Gives min, avg and max one value, so whichever timing field the code reads yields avg.
     */
    static PingResultBean result(int sent, int received, int avg) {
        PingResultBean bean = new PingResultBean();
        bean.sendCount = sent;
        bean.receiveCount = received;
        bean.minSpeed = bean.avgSpeed = bean.maxSpeed = avg;
        bean.address = "127.0.0.1";
        return bean;
    }

    @Test
    public void pingsLoopbackShowsResultAndStopSavesRun() throws Exception {
        TestPingActivity activity = Robolectric.buildActivity(TestPingActivity.class).setup().get();
        activity.hostInput.setText("127.0.0.1");
        activity.startButton.performClick();
        waitFor(() -> activity.summaryText.length() > 0);

        // Loopback answers all 3 probes, so loss is 0% and both counts read 3.
        assertEquals("0%", activity.lossRateText.getText().toString());
        assertEquals("3", activity.sendCountText.getText().toString());
        assertEquals("3", activity.receiveCountText.getText().toString());
        int avg = activity.pingResult.avgSpeed;
        assertEquals(avg + "ms", activity.pingStatusText.getText().toString());
        // The arc is capped at 100, so a slow average still fills it at most fully.
        assertEquals(Math.min(avg, 100), activity.progressArc.progress);
        assertEquals("网络极好", activity.summaryText.getText().toString());
        assertEquals("停止", activity.startButton.getText().toString());

        // The same button toggles: a tap while running stops the run and saves exactly one entry.
        activity.startButton.performClick();
        assertFalse(activity.isRunning);
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
        assertEquals("Ping测试", activity.startButton.getText().toString());
        ArrayList<PingResultBean> saved = PingHistoryStore.getHistory(activity);
        assertEquals(1, saved.size());
        assertEquals(3, saved.get(0).receiveCount);

        activity.findViewById(R.id.title_bar).findViewById(R.id.img_history).performClick();
        assertEquals(PingHistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void firstResultTakenAsItIsThenPairwiseMean() {
        TestPingActivity activity = Robolectric.buildActivity(TestPingActivity.class).setup().get();
        TestPingResultCallback callback = new TestPingResultCallback(activity);
        // The first result is taken whole: 7 of 10 received gives loss 3/10 = 30% and average 40.
        callback.onPingResult(result(10, 7, 40));
        assertEquals(40, activity.pingResult.avgSpeed);
        assertEquals("30%", activity.lossRateText.getText().toString());

        // The next result is averaged with the kept one: (40+60)/2 = 50 ms and (30%+0%)/2 = 15%.
        // The arc shows 60, the newest result's average, rather than the mean.
        callback.onPingResult(result(10, 10, 60));
        assertEquals(50, activity.pingResult.avgSpeed);
        assertEquals("15%", activity.lossRateText.getText().toString());
        assertEquals(60, activity.progressArc.progress);
        assertEquals("网络一般", activity.summaryText.getText().toString());
    }

    @Test
    public void emptyHostToastsAndStartsNothing() {
        TestPingActivity activity = Robolectric.buildActivity(TestPingActivity.class).setup().get();
        activity.startButton.performClick();
        assertEquals("请输入测试Ping地址", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isRunning);
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
    }

    @Test
    public void unresolvableHostToasts() throws Exception {
        TestPingActivity activity = Robolectric.buildActivity(TestPingActivity.class).setup().get();
        // Empty labels fail in the local resolver, so no DNS query leaves the machine.
        activity.hostInput.setText("no..such..host");
        activity.startButton.performClick();
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("抱歉，输入的地址未响应！", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.resultLayout.getVisibility());
    }
}

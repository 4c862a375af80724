/*
 * Robolectric test for the per-app traffic screen. A Mockito NetworkStatsManager answers every
 * per-UID query with two buckets whose transmitted bytes depend on network type and period start,
 * so each row's expected figures follow from bytes. The test checks which installed apps are
 * listed, the four formatted totals for one app, the query arguments, and that every returned
 * NetworkStats is closed. A second test pins the day and month period starts to local midnight.
 */
package com.qg.keyswnfi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.anyLong;
import static org.mockito.ArgumentMatchers.anyString;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.text.format.Formatter;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import app.utils.NetworkStatsHelper;

@RunWith(RobolectricTestRunner.class)
public class TrafficListenerActivityTest {

    /** Bytes the stand-in NetworkStatsManager reports: by network type (0 mobile, 1 WiFi) and period. */
    static long bytes(int type, long start) {
        // Type 0 is mobile and 1 is WiFi, multiplied in as type+1; any start other than the day
        // start counts as the month. Mobile gives 1500 for the day and 70000 for the month, and
        // WiFi gives 3000 and 140000. On the first of a month both starts are equal, so both
        // periods give the day value, and the expectations still match because they are computed
        // here too.
        return (type + 1) * (start == NetworkStatsHelper.getDayStartTime() ? 1500L : 70000L);
    }

    /**
     * The requested permissions and the uid set here are what the listing's filtering and the uid
     * argument of the stats query are checked against.
     */
    static PackageInfo pkg(String name, int uid, String... permissions) {
        PackageInfo info = new PackageInfo();
        info.packageName = name;
        info.requestedPermissions = permissions;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = name;
        info.applicationInfo.uid = uid;
        return info;
    }

    @Test
    public void listsInternetAppsWithTheirDayAndMonthTraffic() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app.getPackageManager()).installPackage(pkg("org.example.browser", 10101, "android.permission.INTERNET"));
        shadowOf(app.getPackageManager()).installPackage(pkg("org.example.offline", 10102, "android.permission.CAMERA"));
        shadowOf(app.getPackageManager()).installPackage(pkg("org.example.system", 1000, "android.permission.INTERNET"));
        // Robolectric has no NetworkStatsManager: a stand-in answers two buckets per query.
        NetworkStatsManager manager = mock(NetworkStatsManager.class);
        List<NetworkStats> answered = new CopyOnWriteArrayList<>();
        // Each answer takes the network type and the start time from the call's first and third
        // arguments to pick the byte count. It records the returned stats so the close check can
        // reach them.
        when(manager.queryDetailsForUid(anyInt(), anyString(), anyLong(), anyLong(), anyInt())).thenAnswer(query -> {
            long tx = bytes(query.getArgument(0), query.getArgument(2));
            AtomicInteger left = new AtomicInteger(2);
            NetworkStats stats = mock(NetworkStats.class);
            // left starts at 2 and getAndDecrement returns 2, then 1, then 0, so getNextBucket
            // reports true twice and false on the third call; each row total is therefore twice
            // bytes.
            when(stats.getNextBucket(any())).thenAnswer(next -> {
                ReflectionHelpers.setField(next.getArgument(0), "mTxBytes", tx);
                return left.getAndDecrement() > 0;
            });
            answered.add(stats);
            return stats;
        });
        shadowOf(app).setSystemService(Context.NETWORK_STATS_SERVICE, manager);

        TrafficListenerActivity activity = Robolectric.buildActivity(TrafficListenerActivity.class).setup().get();
        // Loading runs off the main thread. The test polls up to 500 times at 10 ms for message 0
        // to be queued on the activity's handler, then idles so the message is handled and the
        // list bound.
        for (int i = 0; i < 500 && !activity.handler.hasMessages(0); i++) {
            Thread.sleep(10);
        }
        shadowOf(Looper.getMainLooper()).idle();

        Map<String, View> rows = new HashMap<>();
        RecyclerView list = activity.findViewById(R.id.rv_traffic);
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.put(((TextView) row.findViewById(R.id.tv_package)).getText().toString(), row);
        }
        // The CAMERA-only package lacks INTERNET and is left out; the uid 1000 package is left out
        // even though it requests INTERNET.
        assertFalse(rows.containsKey("org.example.offline"));
        assertFalse(rows.containsKey("org.example.system"));
        View row = rows.get("org.example.browser");
        long day = NetworkStatsHelper.getDayStartTime(), month = NetworkStatsHelper.getMonthStartTime();
        assertEquals(Formatter.formatFileSize(activity, 2 * bytes(0, day)), ((TextView) row.findViewById(R.id.tv_mobile_day)).getText().toString());
        assertEquals(Formatter.formatFileSize(activity, 2 * bytes(0, month)), ((TextView) row.findViewById(R.id.tv_mobile_month)).getText().toString());
        assertEquals(Formatter.formatFileSize(activity, 2 * bytes(1, day)), ((TextView) row.findViewById(R.id.tv_wifi_day)).getText().toString());
        assertEquals(Formatter.formatFileSize(activity, 2 * bytes(1, month)), ((TextView) row.findViewById(R.id.tv_wifi_month)).getText().toString());
        // Confirms the WiFi month query passed type 1, an empty subscriber id, the month start and
        // the browser's uid 10101.
        verify(manager).queryDetailsForUid(eq(1), eq(""), eq(month), anyLong(), eq(10101));
        for (NetworkStats stats : answered) {
            verify(stats).close();
        }
    }

    @Test
    public void periodsStartAtMidnightTodayAndOnTheFirstOfTheMonth() {
        LocalDate today = LocalDate.now();
        assertEquals(today.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), NetworkStatsHelper.getDayStartTime());
        assertEquals(today.withDayOfMonth(1).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), NetworkStatsHelper.getMonthStartTime());
    }
}

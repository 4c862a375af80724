/*
 * Robolectric test for the signal-strength optimizer, with WiFi set up through TestNet and an
 * extra package installed. The screen shows the SSID and lists the installed packages with icons.
 * Once optimize is tapped, it advances through seven timed steps on the paused main looper until
 * it reports completion and offers a way back.
 */
package com.qg.keyswnfi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.TestNet;
import com.qg.keyswnfi.databinding.ActivityStrengthSignalBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class StrengthSignalActivityTest {

    @Test
    public void listsAppsAndCompletesSevenSteps() throws Exception {
        TestNet.wifi(true);
        PackageInfo other = new PackageInfo();
        other.packageName = "org.example.loop";
        other.applicationInfo = new ApplicationInfo();
        other.applicationInfo.packageName = other.packageName;
        // Installed before the activity is built, so the package list read at creation includes
        // it.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(other);
        StrengthSignalActivity activity = Robolectric.buildActivity(StrengthSignalActivity.class).setup().get();
        ActivityStrengthSignalBinding a = activity.binding;
        assertEquals("\"LoopNet\"", a.tvSsid.getText().toString());
        assertTrue(activity.packages.contains("org.example.loop"));
        assertEquals(activity.packages.size() + "项", a.tvAppNum.getText().toString());
        assertEquals(activity.packages.size(), a.recyclerViewApp.getAdapter().getItemCount());
        assertNotNull(((ImageView) a.recyclerViewApp.getChildAt(0)).getDrawable());

        a.btnOptimize.performClick();
        assertEquals(View.GONE, a.btnOptimize.getVisibility());
        // Advancing the paused looper by one second runs the first timed step. The status names
        // its item, and the progress reads 14, consistent with one step of seven as a percent
        // rounded down. Icon 1's animation is replaced by the success drawable.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("正在优化：优化无线网络多线程", a.tvResult.getText().toString());
        assertEquals("14", a.tvProgress.getText().toString());
        assertNull(a.imgIcon1.getAnimation());
        assertEquals(R.drawable.ic_success, shadowOf(a.imgIcon1.getDrawable()).getCreatedFromResId());

        // Thirty more simulated seconds cover the remaining six steps; optimizeStep ends at 7,
        // equal to the step count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        assertEquals(7, activity.optimizeStep);
        assertEquals("优化完成", a.tvResult.getText().toString());
        assertEquals(View.VISIBLE, a.imgOptimize.getVisibility());
        assertEquals(View.VISIBLE, a.btnBackText.getVisibility());
        a.btnBack.performClick();
        assertTrue(activity.isFinishing());
    }
}

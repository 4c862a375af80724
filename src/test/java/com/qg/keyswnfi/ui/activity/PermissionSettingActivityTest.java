/*
 * Robolectric test for the permission settings list. Each row's switch shows whether the shadow
 * application holds that permission. A tap on an ungranted switch launches the system app-details
 * page for a result, and the returning result rebuilds the rows from the current grants. Grants
 * change on the shadow application between steps, so the same activity instance is checked before
 * and after the settings round trip.
 */
package com.qg.keyswnfi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PermissionSettingActivityTest {

    /**
     * Idles the main looper first so pending RecyclerView layout and adapter updates have produced
     * child views; the child index stands for the adapter position only while the list sits at its
     * top, as it does here.
     */
    static View row(PermissionSettingActivity activity, int position) {
        shadowOf(Looper.getMainLooper()).idle();
        return ((RecyclerView) activity.findViewById(R.id.rv_permission)).getChildAt(position);
    }

    @Test
    public void rowsShowGrantStateAndToggleOpensAppSettingsThenRefreshes() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before the activity is built, so the first bind already sees fine location as
        // held and row 0's switch starts selected.
        shadowOf(app).grantPermissions("android.permission.ACCESS_FINE_LOCATION");
        PermissionSettingActivity activity = Robolectric.buildActivity(PermissionSettingActivity.class).setup().get();

        assertEquals(4, ((RecyclerView) activity.findViewById(R.id.rv_permission)).getChildCount());
        assertEquals("获取精确位置", ((TextView) row(activity, 0).findViewById(R.id.tv_describe)).getText().toString());
        assertTrue(row(activity, 0).findViewById(R.id.iv_switch).isSelected());
        View phoneRow = row(activity, 2);
        assertEquals("读取手机状态", ((TextView) phoneRow.findViewById(R.id.tv_describe)).getText().toString());
        assertEquals("用于读取手机状态。", ((TextView) phoneRow.findViewById(R.id.tv_tips)).getText().toString());
        assertFalse(phoneRow.findViewById(R.id.iv_switch).isSelected());

        phoneRow.findViewById(R.id.iv_switch).performClick();
        // Consumes the intent recorded by startActivityForResult; the same intent is later handed
        // back through receiveResult.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());

        // Granted in the settings page; the result refreshes the list without a resume.
        shadowOf(app).grantPermissions("android.permission.READ_PHONE_STATE");
        // The result code is RESULT_CANCELED, so the refresh is shown to happen regardless of the
        // code; row 3, never granted, stays off.
        shadowOf(activity).receiveResult(settings, Activity.RESULT_CANCELED, null);
        assertTrue(row(activity, 2).findViewById(R.id.iv_switch).isSelected());
        assertFalse(row(activity, 3).findViewById(R.id.iv_switch).isSelected());

        activity.findViewById(R.id.lay_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

/*
 * Robolectric test for the privacy settings screen. One control starts PermissionSettingActivity,
 * and two others start WebViewActivity with an int "type" extra. The test builds the web screen
 * from that intent to check its page title, then checks that the back control finishes the
 * activity.
 */
package com.qg.keyswnfi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.ui.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SecretSettingActivityTest {

    /**
     * Clicks the control, consumes the started intent and requires a WebViewActivity target
     * carrying type; the default -1 fails the check when the extra is absent. It then builds that
     * screen from the intent and returns its toolbar title. Each call consumes one intent, so
     * calls must follow the order of clicks.
     */
    static String pageTitle(SecretSettingActivity activity, int control, int type) {
        activity.findViewById(control).performClick();
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(type, page.getIntExtra("type", -1));
        WebViewActivity web = Robolectric.buildActivity(WebViewActivity.class, page).setup().get();
        return ((TextView) web.findViewById(R.id.toolbar_title)).getText().toString();
    }

    @Test
    public void controlsOpenPermissionSettingsAndTheTwoListsThenBack() {
        SecretSettingActivity activity = Robolectric.buildActivity(SecretSettingActivity.class).setup().get();

        activity.findViewById(R.id.tv_permission_setting).performClick();
        assertEquals(PermissionSettingActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("个人信息收集清单", pageTitle(activity, R.id.tv_info_list, 4));
        assertEquals("SDK共享清单", pageTitle(activity, R.id.tv_sdk_list, 5));

        activity.findViewById(R.id.lay_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

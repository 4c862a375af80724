/*
 * Walks every activity the manifest declares in the ectvgd3 package and starts each one through
 * the full lifecycle. Each screen's content root must be a TextView whose text is the class name
 * without "Activity". The test also pins the number of screens at 60 and checks two fixed resource
 * ids against their layout entry names.
 */
package com.qg.keyswnfi.ectvgd3;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class EctvgdScreensTest {

    /** Each of the 60 screens, declared in the manifest, opens with its own layout at the id its code names. */
    @Test
    public void eachScreenOpensItsPinnedLayout() throws Exception {
        android.app.Application app = RuntimeEnvironment.getApplication();
        int screens = 0;
        // Without GET_ACTIVITIES the activities array of the returned PackageInfo is null.
        for (ActivityInfo info : app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
            if (!info.name.startsWith("com.qg.keyswnfi.ectvgd3.")) {
                continue;
            }
            Class<? extends Activity> screen = Class.forName(info.name).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            TextView root = (TextView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            // For example, a class named XActivity must show the text X.
            String name = screen.getSimpleName().replace("Activity", "");
            assertEquals(name, root.getText().toString());
            screens++;
        }
        assertEquals(60, screens);
        // These literal ids must stay equal to the generated resource ids; adding or reordering
        // layouts shifts the ids and fails these checks.
        assertEquals("activity_aenigsc70", app.getResources().getResourceEntryName(2131427917));
        assertEquals("activity_fqgntpc67", app.getResources().getResourceEntryName(2131427976));
    }
}

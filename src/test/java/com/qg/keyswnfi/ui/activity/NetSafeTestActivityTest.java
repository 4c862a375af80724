/*
 * Opens the network safety screen and checks that clicking its back control finishes the activity,
 * which is not finishing before the click.
 */
package com.qg.keyswnfi.ui.activity;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.qg.keyswnfi.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class NetSafeTestActivityTest {

    @Test
    public void opensAndItsBackControlClosesIt() {
        NetSafeTestActivity activity = Robolectric.buildActivity(NetSafeTestActivity.class).setup().get();
        assertFalse(activity.isFinishing());
        // performClick runs the listener synchronously, so isFinishing can be checked straight
        // away.
        activity.findViewById(R.id.lay_back).performClick();
        assertTrue(activity.isFinishing());
    }
}

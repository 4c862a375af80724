/*
 * Robolectric test for the Ping history screen. Helpers seed saved runs straight into shared
 * preferences as JSON and drive the clear-confirmation dialog. The tests check that rows mirror
 * the saved runs and that cancelling the dialog leaves both the adapter and PingHistoryStore
 * untouched. They also check that confirming empties both and swaps the list for the empty view,
 * and that a screen with nothing saved starts in the empty state.
 */
package com.qg.keyswnfi.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.bean.PingResultBean;
import com.qg.keyswnfi.bean.PingResultHistoryData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;

import common.utils.CommonUtils;
import lib.app.core.storage.PingHistoryStore;

@RunWith(RobolectricTestRunner.class)
public class PingHistoryActivityTest {

    /**
     * Writes one run per host, each 3 sent and 3 received at 12 ms as built by
     * TestPingActivityTest.result, under the preferences file and key the activity is expected to
     * read; commit is synchronous, so the data is stored before the activity is built.
     */
    static void save(String... hosts) {
        PingResultHistoryData data = new PingResultHistoryData();
        data.beans = new ArrayList<>();
        for (String host : hosts) {
            PingResultBean bean = TestPingActivityTest.result(3, 3, 12);
            bean.address = host;
            data.beans.add(bean);
        }
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("JUZHEN_Account_DATA", Context.MODE_PRIVATE).edit()
                .putString("pingHistoryData", CommonUtils.toJson(data)).commit();
    }

    /**
     * Checks that the latest dialog is the clear-all confirmation before tapping, so the tap never
     * lands on some other dialog; the idle then runs whatever the click posted to the main looper.
     */
    static void tapInDialog(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("确定清除所有Ping历史记录吗？", ((TextView) dialog.findViewById(R.id.text_content)).getText().toString());
        dialog.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void listsSavedRunsAndClearsOnlyAfterConfirm() {
        save("127.0.0.1", "127.0.0.2");
        PingHistoryActivity activity = Robolectric.buildActivity(PingHistoryActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Ping历史记录", activity.titleText.getText().toString());
        assertEquals(View.GONE, activity.emptyView.getVisibility());
        assertEquals(2, activity.recyclerView.getChildCount());
        View row = activity.recyclerView.getChildAt(1);
        assertEquals("127.0.0.2", ((TextView) row.findViewById(R.id.tv_address)).getText().toString());
        assertEquals("3 / 3", ((TextView) row.findViewById(R.id.tv_count)).getText().toString());

        View clear = activity.findViewById(R.id.toolbar).findViewById(R.id.tv_right);
        clear.performClick();
        tapInDialog(R.id.button_cancel);
        assertEquals(2, activity.adapter.getItemCount());
        assertEquals(2, PingHistoryStore.getHistory(activity).size());

        // The same toolbar view is clicked again; each click opens a fresh dialog, which
        // tapInDialog finds as the latest one.
        clear.performClick();
        tapInDialog(R.id.button_confirm);
        assertEquals(0, activity.adapter.getItemCount());
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
        assertEquals(0, PingHistoryStore.getHistory(activity).size());
    }

    @Test
    public void emptyStateWhenNothingSaved() {
        PingHistoryActivity activity = Robolectric.buildActivity(PingHistoryActivity.class).setup().get();
        assertEquals(View.VISIBLE, activity.emptyView.getVisibility());
        assertEquals(View.GONE, activity.recyclerView.getVisibility());
    }
}

/*
 * Tests the shared quick adapter through the list on the ping history screen. It binds one item
 * into a row, then turns on the load-more footer in a given state and checks which icons it shows.
 * Clicking the footer in its error state must move it back to loading. The row helper forces a
 * layout pass so that view holders exist to inspect.
 */
package com.qg.keyswnfi.base.recyclerviewbase;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.bean.PingResultBean;
import com.qg.keyswnfi.ui.activity.PingHistoryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * The app's list adapter, as the ping history screen uses it.
 */
@RunWith(RobolectricTestRunner.class)
public class BaseQuickAdapterTest {

    /**
     * Robolectric does no layout by itself, so the list is measured and laid out at a fixed
     * 480x800 before asking for a holder; without this there may be no holder and the itemView
     * access would throw.
     */
    static View row(PingHistoryActivity activity, int position) {
        activity.recyclerView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        activity.recyclerView.layout(0, 0, 480, 800);
        return activity.recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void bindsReplacesAndRetriesFromTheFooter() {
        PingHistoryActivity activity = Robolectric.buildActivity(PingHistoryActivity.class).setup().get();
        PingResultBean bean = new PingResultBean();
        bean.address = "127.0.0.3";
        ArrayList<PingResultBean> list = new ArrayList<>();
        list.add(bean);
        // setNewData replaces the list with a single item, so the count is 1 while load-more is
        // off.
        activity.adapter.setNewData(list);
        activity.recyclerView.setVisibility(View.VISIBLE);
        assertEquals("127.0.0.3", ((TextView) row(activity, 0).findViewById(R.id.tv_address)).getText().toString());
        assertEquals(1, activity.adapter.getItemCount());

        // With load-more on, position 1 (just after the single item) is the footer; state 3 is the
        // one the assertions below expect to show the error icon and hide the loading icon.
        activity.adapter.loadMoreEnable = true;
        activity.adapter.statusIconHelper.state = 3;
        activity.adapter.notifyDataSetChanged();
        View footer = row(activity, 1);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.errorIcon).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.loadingIcon).getVisibility());

        // The click's effect is only visible after the main looper runs the posted work. The row
        // is fetched again because rebinding may produce a new holder; afterwards the state is 1
        // and only the loading icon shows.
        footer.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.adapter.statusIconHelper.state);
        footer = row(activity, 1);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.loadingIcon).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.errorIcon).getVisibility());
        assertEquals(View.GONE, footer.findViewById(R.id.endIcon).getVisibility());
    }
}

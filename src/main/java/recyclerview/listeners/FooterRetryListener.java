/*
 * Retries from the list footer. Only when the adapter's StatusIconHelper is in state 3 does a tap
 * set it to 1 and redraw the footer row. That row's position equals the data size, e.g. row 20
 * after 20 items.
 */
package recyclerview.listeners;

import android.view.View;

import com.qg.keyswnfi.base.recyclerviewbase.BaseQuickAdapter;

import java.util.Objects;

public class FooterRetryListener implements View.OnClickListener {

    public final BaseQuickAdapter adapter;

    public FooterRetryListener(BaseQuickAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        if (adapter.statusIconHelper.state == 3) {
            adapter.statusIconHelper.state = 1;
            Objects.requireNonNull(adapter);
            adapter.notifyItemChanged(adapter.data.size());
        }
    }
}

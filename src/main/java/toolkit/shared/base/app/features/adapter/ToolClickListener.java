/*
 * One listener per bound row, holding the adapter and that row's holder, so a click reports the
 * holder's position at click time rather than at bind time.
 */
package toolkit.shared.base.app.features.adapter;

import android.view.View;

import com.calsalix.toollib.fragment.base.recyclerviewbase.BaseViewHolder;
import com.calsalix.toollib.fragment.inner.adapter.ToolsAdapter;

/**
 * A tap on a tools-list row: hands the row's position to the adapter's clickListener.
 */
public class ToolClickListener implements View.OnClickListener {
    public ToolsAdapter adapter;
    public BaseViewHolder holder;

    public ToolClickListener(ToolsAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // With no clickListener set, taps do nothing.
        if (adapter.clickListener != null) {
            adapter.clickListener.onItemClick(adapter, v, holder.getBindingAdapterPosition());
        }
    }
}

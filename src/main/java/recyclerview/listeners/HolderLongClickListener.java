/*
 * Long-click listener created for each view holder of a BaseQuickAdapter. It checks that the
 * adapter is non-null and returns true, so the long press counts as consumed and no click fires
 * after it.
 */
package recyclerview.listeners;

import android.view.View;

import com.qg.keyswnfi.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.keyswnfi.base.recyclerviewbase.BaseViewHolder;

import java.util.Objects;

public class HolderLongClickListener implements View.OnLongClickListener {

    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    public HolderLongClickListener(BaseQuickAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public boolean onLongClick(View view) {
        Objects.requireNonNull(adapter);
        return true;
    }
}

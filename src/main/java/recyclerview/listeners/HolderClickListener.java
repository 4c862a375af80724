/*
 * Click listener created for each view holder of a BaseQuickAdapter. onClick only checks that the
 * adapter is non-null, throwing NullPointerException otherwise, and ignores the holder and the
 * view.
 */
package recyclerview.listeners;

import android.view.View;

import com.qg.keyswnfi.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.keyswnfi.base.recyclerviewbase.BaseViewHolder;

import java.util.Objects;

public class HolderClickListener implements View.OnClickListener {

    public final BaseQuickAdapter adapter;
    public final BaseViewHolder holder;

    public HolderClickListener(BaseQuickAdapter adapter, BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        Objects.requireNonNull(adapter);
    }


}

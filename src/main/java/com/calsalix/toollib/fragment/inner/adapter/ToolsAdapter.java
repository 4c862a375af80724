/*
 * Binds ToolItem entries to cells showing a title and an icon, and gives each cell's container a
 * ToolClickListener built from this adapter and the row's holder.
 */
package com.calsalix.toollib.fragment.inner.adapter;

import android.widget.ImageView;

import com.calsalix.toollib.R;
import com.calsalix.toollib.fragment.base.recyclerviewbase.BaseQuickAdapter;
import com.calsalix.toollib.fragment.base.recyclerviewbase.BaseViewHolder;

import toolkit.shared.base.app.features.adapter.ToolClickListener;
import toolkit.shared.base.app.features.model.ToolItem;

import java.util.List;

public class ToolsAdapter extends BaseQuickAdapter {
    public BaseQuickAdapter.OnItemClickListener clickListener;

    public ToolsAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    @Override
    public void convert(BaseViewHolder holder, Object o) {
        ToolItem item = (ToolItem) o;
        holder.setText(R.id.tv_function, item.title);
        ((ImageView) holder.getView(R.id.iv_function)).setImageResource(item.iconRes);
        // Set on every bind, replacing the listener left by whatever item this recycled holder
        // showed before.
        holder.getView(R.id.cl_function).setOnClickListener(new ToolClickListener(this,holder));
    }
}

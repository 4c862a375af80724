/*
 * Extends the toollib adapter with an optional footer row and with tap handling on every row.
 * Normal rows are view type 0 and are created by the superclass from layoutResId. When
 * loadMoreEnable is true, getItemCount adds one more position at data.size(), which is typed
 * FOOTER_VIEW. That footer is inflated from item_load_more, and a tap on it goes to
 * FooterRetryListener. In onBindViewHolder the footer shows exactly one icon chosen from
 * statusIconHelper.state, while other positions bind normally.
 */
package com.qg.keyswnfi.base.recyclerviewbase;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qg.keyswnfi.R;

import java.util.List;

import recyclerview.listeners.FooterRetryListener;
import recyclerview.listeners.HolderClickListener;
import recyclerview.listeners.HolderLongClickListener;
import recyclerview.status.StatusIconHelper;

/**
 * The app's list adapter: setNewData replaces the data. With load-more on, a footer row follows
 * the data at index data.size() and shows statusIconHelper's state.
 */
public abstract class BaseQuickAdapter extends com.calsalix.toollib.fragment.base.recyclerviewbase.BaseQuickAdapter<BaseViewHolder> {
    /**
     * Normal rows use view type 0, so this value must stay non-zero.
     */
    public static final int FOOTER_VIEW = 1;
    public StatusIconHelper statusIconHelper = new StatusIconHelper();
    /**
     * Off by default, which means no footer row and a count equal to data.size().
     */
    public boolean loadMoreEnable = false;

    public BaseQuickAdapter(int layoutResId, List data) {
        super(layoutResId, data);
    }

    public void setNewData(List data) {
        // Keeps the given list itself rather than a copy and redraws everything. Later changes to
        // that list show only after another notify.
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // For example, 5 items with load-more on give a count of 6, with the footer at position 5.
        return data.size() + (loadMoreEnable ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // With load-more off, position data.size() is never requested, so no footer type is
        // produced.
        return position == data.size() ? FOOTER_VIEW : 0;
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == FOOTER_VIEW) {
            // The footer is inflated from its own layout. It gets only a click listener, with no
            // long-click.
            BaseViewHolder footer = createViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_load_more, parent, false));
            footer.itemView.setOnClickListener(new FooterRetryListener(this));
            return footer;
        }
        // Every normal row gets a click and a long-click listener bound to its holder.
        BaseViewHolder holder = super.onCreateViewHolder(parent, viewType);
        holder.itemView.setOnClickListener(new HolderClickListener(this, holder));
        holder.itemView.setOnLongClickListener(new HolderLongClickListener(this, holder));
        return holder;
    }

    @Override
    public BaseViewHolder createViewHolder(View view) {
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        // Tested by position, the same way getItemViewType is, so the footer is never passed to
        // the superclass bind.
        if (position == data.size()) {
            // 1 loading, 3 error, any other state the end of the list
            statusIconHelper.setLoadingIcon(holder, statusIconHelper.state == 1);
            statusIconHelper.setErrorIcon(holder, statusIconHelper.state == 3);
            // Any state other than 1 or 3 shows the end icon, so exactly one of the three icons is
            // on.
            statusIconHelper.setEndIcon(holder, statusIconHelper.state != 1 && statusIconHelper.state != 3);
            return;
        }
        super.onBindViewHolder(holder, position);
    }
}

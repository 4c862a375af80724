/*
 * Row holder that looks its views up in itemView on every call instead of caching them.
 */
package com.calsalix.toollib.fragment.base.recyclerviewbase;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row holder that finds the row's views by id.
 */
public class BaseViewHolder extends RecyclerView.ViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * Returns this so calls can chain; the view with viewId must be a TextView or the cast throws.
     */
    public BaseViewHolder setText(int viewId, CharSequence text) {
        ((TextView) getView(viewId)).setText(text);
        return this;
    }

    public View getView(int viewId) {
        return itemView.findViewById(viewId);
    }
}

/*
 * Extends the toollib row holder with setVisible; createViewHolder in BaseQuickAdapter builds
 * every holder as this type.
 */
package com.qg.keyswnfi.base.recyclerviewbase;

import android.view.View;

import androidx.annotation.NonNull;

/**
 * The app's row holder, with setVisible.
 */
public class BaseViewHolder extends com.calsalix.toollib.fragment.base.recyclerviewbase.BaseViewHolder {

    public BaseViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * GONE, unlike INVISIBLE, frees the view's space. Returning this lets calls be chained.
     */
    public BaseViewHolder setVisible(int viewId, boolean visible) {
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }
}

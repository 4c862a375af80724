/*
 * RecyclerView adapter base: onCreateViewHolder inflates layoutResId into a holder,
 * onBindViewHolder hands the item at that position to convert(), and getItemCount follows data's
 * size. data keeps the list object passed in, so whoever changes that list must notify the
 * adapter.
 */
package com.calsalix.toollib.fragment.base.recyclerviewbase;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter that inflates one row layout per item and leaves the binding of each row to
 * convert().
 *
 * @param <K> the row holder
 */
public abstract class BaseQuickAdapter<K extends BaseViewHolder> extends RecyclerView.Adapter<K> {
    public int layoutResId;
    public List data;
    /**
     * The list's context, set when the first row is created.
     */
    public Context context;

    public BaseQuickAdapter(int layoutResId, List data) {
        this.layoutResId = layoutResId;
        // A null list becomes an empty one, so getItemCount gives 0 instead of failing.
        this.data = data == null ? new ArrayList() : data;
    }

    public abstract void convert(K holder, Object item);

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // context stays null until the first row is created.
        context = parent.getContext();
        // attachToRoot is false because RecyclerView attaches rows itself.
        return createViewHolder(LayoutInflater.from(context).inflate(layoutResId, parent, false));
    }

    @SuppressWarnings("unchecked")
    public K createViewHolder(View view) {
        // Always builds a plain BaseViewHolder; a subclass whose K is another holder type must
        // override this, or the cast fails where the holder is used.
        return (K) new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        convert(holder, data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }
}

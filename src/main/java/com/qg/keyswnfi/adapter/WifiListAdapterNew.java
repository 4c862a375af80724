/*
 * Reuses the nearby-WiFi dialog's adapter and row binding for the main screen's list, adding a
 * WifiListClickListener to each row after the base binding.
 */
package com.qg.keyswnfi.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.qg.keyswnfi.bean.WifiBean;
import com.qg.keyswnfi.dialog.NearbyWifiDialog;

import java.util.List;

import wifi.listeners.WifiListClickListener;

/**
 * The main screen's WiFi list: the nearby dialog's rows, where a tap goes to WifiListClickListener.
 */
public class WifiListAdapterNew extends NearbyWifiDialog.WifiListAdapter {
    /**
     * Nullable and public: it is null until a caller assigns it.
     */
    @Nullable
    public OnItemClickListener itemClickListener;

    public WifiListAdapterNew(List<WifiBean> data) {
        super(data);
    }

    @Override
    public void onBindViewHolder(@NonNull NearbyWifiDialog.WifiViewHolder holder, int position) {
        // The base binds the row's content first. Setting the click listener afterwards replaces
        // any listener the base may have set.
        super.onBindViewHolder(holder, position);
        // The position is captured at bind time. If rows move without a rebind, the listener keeps
        // the old index.
        holder.itemView.setOnClickListener(new WifiListClickListener(this, position));
    }

    /**
     * Listener of the rows; app.home.listeners.WifiItemListener is the one implementation.
     */
    public interface OnItemClickListener {
    }
}

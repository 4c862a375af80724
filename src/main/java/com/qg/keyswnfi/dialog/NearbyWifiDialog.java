/*
 * Shows the networks from the device's last WiFi scan in a dialog list. onViewCreated reads the
 * scan once through WifiBean.fromScan and hands that list to WifiListAdapter. The adapter binds
 * each WifiBean into a WifiViewHolder and attaches a NearbyWifiItemClickListener to each row. The
 * list is a snapshot: nothing here scans again or updates it while the dialog is open.
 */
package com.qg.keyswnfi.dialog;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.bean.WifiBean;

import java.util.List;

import app.dialog.NearbyWifiItemClickListener;

/**
 * Lists the networks of the last WiFi scan.
 */
public class NearbyWifiDialog extends DialogFragment {
    /**
     * Public and set in onViewCreated, so it is null until the view exists.
     */
    public WifiListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_nearby_wifi, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taken from the application context, so the service handle does not keep the hosting
        // activity.
        WifiManager wifiManager = (WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        adapter = new WifiListAdapter(WifiBean.fromScan(wifiManager));
        RecyclerView list = view.findViewById(R.id.rv_nearby);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        list.setAdapter(adapter);
    }

    public static class WifiListAdapter extends RecyclerView.Adapter<WifiViewHolder> {
        /**
         * The same list the adapter was built with; getItemCount and onBindViewHolder both read
         * it, so its size must not change without a notify call.
         */
        public final List<WifiBean> data;

        public WifiListAdapter(List<WifiBean> data) {
            this.data = data;
        }

        @NonNull
        @Override
        public WifiViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new WifiViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull WifiViewHolder holder, int position) {
            WifiBean bean = data.get(position);
            holder.name.setText(bean.ssid);
            holder.info.setText(bean.describe());
            // Set again on every bind because holders are reused for other rows; the listener gets
            // this adapter and the holder rather than a fixed bean.
            holder.itemView.setOnClickListener(new NearbyWifiItemClickListener(this, holder));
        }

        @Override
        public int getItemCount() {
            return data.size();
        }
    }

    public static class WifiViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView info;

        public WifiViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_wifi_name);
            info = itemView.findViewById(R.id.tv_wifi_info);
        }
    }
}

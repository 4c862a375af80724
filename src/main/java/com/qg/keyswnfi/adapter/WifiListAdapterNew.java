package com.qg.keyswnfi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.bean.WifiBean;

import java.util.List;

import wifi.listeners.WifiListClickListener;

/**
 * The main screen's WiFi list; a row tap goes to WifiListClickListener.
 */
public class WifiListAdapterNew extends RecyclerView.Adapter<WifiListAdapterNew.ViewHolder> {
    public final List<WifiBean> data;
    @Nullable
    public OnItemClickListener itemClickListener;

    public WifiListAdapterNew(List<WifiBean> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WifiBean bean = data.get(position);
        holder.name.setText(bean.ssid);
        holder.info.setText(bean.describe());
        holder.itemView.setOnClickListener(new WifiListClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    /**
     * Listener of the rows; app.home.listeners.WifiItemListener is the one implementation.
     */
    public interface OnItemClickListener {
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView info;

        public ViewHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.tv_wifi_name);
            info = itemView.findViewById(R.id.tv_wifi_info);
        }
    }
}

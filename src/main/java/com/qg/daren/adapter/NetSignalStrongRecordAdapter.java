/*
 * Shows the signal meter's recorded NetSignalStrongBean samples in a RecyclerView.
 * onCreateViewHolder inflates item_net_signal_record and RecordHolder looks up its two text views
 * once; onBindViewHolder then fills them from dataList at the bound position.
 */
package com.qg.daren.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.bean.NetSignalStrongBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The signal meter's recorded samples, one row each: number and network name, then the dbm.
 */
public class NetSignalStrongRecordAdapter extends RecyclerView.Adapter<NetSignalStrongRecordAdapter.RecordHolder> {
    public final Context context;
    /**
     * Read on every bind and count, but the adapter never notifies by itself. Whoever fills or
     * replaces this list must call a notify method afterwards, or the rows stay stale.
     */
    public List<NetSignalStrongBean> dataList = new ArrayList<>();

    public NetSignalStrongRecordAdapter(Context context) {
        this.context = context;
    }

    @NonNull
    @Override
    public RecordHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; the parent only supplies
        // the layout params.
        return new RecordHolder(LayoutInflater.from(context).inflate(R.layout.item_net_signal_record, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecordHolder holder, int position) {
        NetSignalStrongBean bean = dataList.get(position);
        // Rows are numbered from one, so the sample at position 0 reads "1. " followed by its
        // network name.
        holder.nameText.setText((position + 1) + ". " + bean.networkName);
        // A sample of -67 shows as "-67dbm", with no space before the unit.
        holder.dbmText.setText(bean.signalDbm + "dbm");
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Caches the two lookups so binding a recycled row does no further findViewById.
     */
    public static class RecordHolder extends RecyclerView.ViewHolder {
        public final TextView nameText;
        public final TextView dbmText;

        public RecordHolder(View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_record_name);
            dbmText = itemView.findViewById(R.id.tv_record_dbm);
        }
    }
}

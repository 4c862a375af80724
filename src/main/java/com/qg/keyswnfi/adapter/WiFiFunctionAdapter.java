package com.qg.keyswnfi.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.bean.WiFIFunction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import wifi.listeners.WiFiFunctionClickListener;

/**
 * The main screen's function grid; a tap hands the entry's id to onItemClick.
 */
public class WiFiFunctionAdapter extends RecyclerView.Adapter<WiFiFunctionAdapter.ViewHolder> {
    public final List<WiFIFunction> data;
    @Nullable
    public Function1<? super Integer, Unit> onItemClick;

    public WiFiFunctionAdapter(List<WiFIFunction> data) {
        this.data = data;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_wifi_function, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        WiFIFunction item = data.get(position);
        holder.icon.setImageResource(item.icon);
        holder.title.setText(item.title);
        holder.itemView.setOnClickListener(new WiFiFunctionClickListener(this, item));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final TextView title;

        public ViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_function_icon);
            title = itemView.findViewById(R.id.tv_function_title);
        }
    }
}

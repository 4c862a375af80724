/*
 * Lists per-app traffic. onCreate builds the stats helper and an empty adapter, then starts
 * InstalledAppTrafficScanner on a plain thread with this activity. handler runs on the main looper
 * and hands appInfoList to the adapter, so the views are only touched on the UI thread.
 */
package com.qg.keyswnfi.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.format.Formatter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.base.recyclerviewbase.BaseQuickAdapter;
import com.qg.keyswnfi.base.recyclerviewbase.BaseViewHolder;
import com.qg.keyswnfi.bean.TrafficAppInfo;

import java.util.ArrayList;
import java.util.List;

import app.ui.listeners.InstalledAppTrafficScanner;
import app.utils.NetworkStatsHelper;

/**
 * Traffic monitor: InstalledAppTrafficScanner fills appInfoList on a background thread, and its
 * message 0 puts the apps with their day and month traffic on the list.
 */
public class TrafficListenerActivity extends AppCompatActivity {
    /**
     * Built before the scanner thread starts, so it already exists when that thread reaches this
     * activity.
     */
    public NetworkStatsHelper networkStatsHelper;
    /**
     * Shared with the scanner thread and given to the adapter as is, so the adapter ends up
     * holding this same list.
     */
    public List<TrafficAppInfo> appInfoList = new ArrayList<>();
    public TrafficAdapter adapter;
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            // Other message codes are ignored.
            if (msg.what == 0) {
                adapter.setNewData(appInfoList);
            }
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_traffic_listener);
        networkStatsHelper = new NetworkStatsHelper(this);
        // Starts empty, so the list shows nothing until message 0 arrives.
        adapter = new TrafficAdapter(new ArrayList<TrafficAppInfo>());
        RecyclerView recyclerView = findViewById(R.id.rv_traffic);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        new Thread(new InstalledAppTrafficScanner(this)).start();
    }

    /**
     * One row per app: its package name and the four traffic figures.
     */
    public class TrafficAdapter extends BaseQuickAdapter {
        public TrafficAdapter(List<TrafficAppInfo> infos) {
            super(R.layout.item_traffic_app, infos);
        }

        @Override
        public void convert(BaseViewHolder holder, Object obj) {
            // The base adapter is untyped, so every item must be a TrafficAppInfo or this cast
            // throws.
            TrafficAppInfo info = (TrafficAppInfo) obj;
            holder.setText(R.id.tv_package, info.packageName);
            // Formatter turns each byte count into a short readable size for the current locale.
            holder.setText(R.id.tv_mobile_day, Formatter.formatFileSize(TrafficListenerActivity.this, info.mobileTrafficOfDay));
            holder.setText(R.id.tv_mobile_month, Formatter.formatFileSize(TrafficListenerActivity.this, info.mobileTrafficOfMonth));
            holder.setText(R.id.tv_wifi_day, Formatter.formatFileSize(TrafficListenerActivity.this, info.wifiTrafficOfDay));
            holder.setText(R.id.tv_wifi_month, Formatter.formatFileSize(TrafficListenerActivity.this, info.wifiTrafficOfMonth));
        }
    }
}

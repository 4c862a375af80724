/*
 * Shows one icon per package name. Each bind asks PackageManager, through the RecyclerView's
 * context, for that package's icon, so nothing is cached. An uninstalled app falls back to the
 * default icon when its row is bound again.
 */
package com.qg.zhidao.ui.home;

import android.content.pm.PackageManager;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qg.keyswnfi.R;

import java.util.ArrayList;

/**
 * The installed apps as a row of their icons, one per package name, taken from PackageManager (the
 * system's default icon for a package it no longer knows).
 */
public class InstallAppAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Kept only for its context in onBindViewHolder.
     */
    public final RecyclerView recyclerView;
    /**
     * Not copied, so changes to the caller's list need a notify call before they show.
     */
    public final ArrayList<String> packageNames;

    public InstallAppAdapter(RecyclerView recyclerView, ArrayList<String> packageNames) {
        this.recyclerView = recyclerView;
        this.packageNames = packageNames;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An empty anonymous subclass, since RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_install_app, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        PackageManager manager = recyclerView.getContext().getPackageManager();
        // The root of item_install_app must be an ImageView, or this cast throws.
        ImageView icon = (ImageView) holder.itemView;
        try {
            icon.setImageDrawable(manager.getApplicationIcon(packageNames.get(position)));
        } catch (PackageManager.NameNotFoundException e) {
            icon.setImageDrawable(manager.getDefaultActivityIcon());
        }
    }

    @Override
    public int getItemCount() {
        return packageNames.size();
    }
}

/*
 * Hand-made ViewBinding for svkj_activity_connect_device: the constructor finds the title bar,
 * scan view, network name text and device list once, and inflate() creates the layout detached.
 */
package com.calsalix.toollib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.calsalix.toollib.R;

/**
 * Binding of svkj_activity_connect_device.
 */
public class SvkjActivityConnectDeviceBinding implements ViewBinding {
    public final View root;
    public final View titleLayout;
    public final View scanView;
    public final TextView wifiName;
    public final RecyclerView deviceList;

    public SvkjActivityConnectDeviceBinding(View root) {
        this.root = root;
        // Each lookup happens only here; a view missing from the layout leaves its field null for
        // the binding's whole life.
        titleLayout = root.findViewById(R.id.title_layout);
        scanView = root.findViewById(R.id.scan_view);
        wifiName = root.findViewById(R.id.wifi_name);
        deviceList = root.findViewById(R.id.device_list);
    }

    public static SvkjActivityConnectDeviceBinding inflate(LayoutInflater inflater) {
        // The root comes back unattached; the caller must add it, for example with setContentView.
        return new SvkjActivityConnectDeviceBinding(inflater.inflate(R.layout.svkj_activity_connect_device, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

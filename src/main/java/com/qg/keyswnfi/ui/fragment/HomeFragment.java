/*
 * Drives the home screen. onViewCreated wires a network list and a function grid with listeners
 * built around this fragment. onResume calls refresh, which rereads the joined network and the
 * scan into the shared wifiBeans list. A tap on a secured network opens WifiConnectDialog with a
 * ConnectWifiAction as its callback. A tap on an open network goes straight to connect, which adds
 * and enables the network and refreshes again.
 */
package com.qg.keyswnfi.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calsalix.toollib.fragment.inner.activity.ToolsActivity;
import com.qg.keyswnfi.R;
import com.qg.keyswnfi.adapter.WiFiFunctionAdapter;
import com.qg.keyswnfi.adapter.WifiListAdapterNew;
import com.qg.keyswnfi.bean.WiFIFunction;
import com.qg.keyswnfi.bean.WifiBean;
import com.qg.keyswnfi.dialog.WifiConnectDialog;
import com.qg.keyswnfi.ui.PhoneDetailsActivity;
import com.qg.keyswnfi.ui.SpeedUpActivity;
import com.qg.keyswnfi.ui.WifiConnectDevicesActivity;
import com.qg.keyswnfi.ui.activity.HardwareProActivity;
import com.qg.keyswnfi.ui.activity.NetSafeTestActivity;
import com.qg.keyswnfi.ui.activity.NetSignalStrongActivity;
import com.qg.keyswnfi.ui.activity.NetSpeedTestActivity;
import com.qg.keyswnfi.ui.activity.SecretSettingActivity;
import com.qg.keyswnfi.ui.activity.StrengthSignalActivity;
import com.qg.keyswnfi.ui.activity.TestNoiceActivity;
import com.qg.keyswnfi.ui.activity.TestPingActivity;
import com.qg.keyswnfi.ui.activity.TrafficListenerActivity;
import com.qg.keyswnfi.ui.mine.WifiGuardActivity;

import java.util.ArrayList;
import java.util.List;

import app.common.tools.ui.widget.support.utils.ToastUtils;
import app.home.listeners.ConnectWifiAction;
import app.home.listeners.NearbyWifiOpenListener;
import app.home.listeners.OpenFunctionAction;
import app.home.listeners.WifiItemListener;
import app.wifi.core.util.WifiNameUtils;

/**
 * The main screen: the joined network, the scanned networks (a tap joins one, asking for the
 * password of a secured one), the nearby WiFi dialog and the function grid.
 */
public class HomeFragment extends Fragment {
    /**
     * One list for the fragment's life: refresh clears and refills it in place because the adapter
     * was given this instance, and replacing it would leave the adapter on the old list.
     */
    public List<WifiBean> wifiBeans = new ArrayList<>();
    /**
     * The network of the most recent tap, open or secured; connect takes its bean as a parameter
     * and does not read this field.
     */
    public WifiBean pendingBean;
    public String connectedSsid;
    public WifiManager wifiManager;
    public WifiListAdapterNew adapter;
    public WiFiFunctionAdapter functionAdapter;
    public TextView connectedText;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        wifiManager = (WifiManager) requireContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        connectedText = view.findViewById(R.id.tv_connected);
        adapter = new WifiListAdapterNew(wifiBeans);
        adapter.itemClickListener = new WifiItemListener(this);
        RecyclerView wifiList = view.findViewById(R.id.rv_wifi);
        wifiList.setLayoutManager(new LinearLayoutManager(getContext()));
        wifiList.setAdapter(adapter);
        // Each entry's id picks its screen through openFunction, so the ids must run from 1 to the
        // length of SCREENS.
        functionAdapter = new WiFiFunctionAdapter(WiFIFunction.all());
        functionAdapter.onItemClick = new OpenFunctionAction(this);
        RecyclerView grid = view.findViewById(R.id.rv_function);
        grid.setLayoutManager(new GridLayoutManager(getContext(), 3));
        grid.setAdapter(functionAdapter);
        view.findViewById(R.id.btn_nearby).setOnClickListener(new NearbyWifiOpenListener(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshing here also picks up a network joined outside the app while this screen was
        // hidden.
        refresh();
    }

    /**
     * Reads the joined network and the last scan again.
     */
    public void refresh() {
        String ssid = WifiNameUtils.getWifiName(requireContext());
        // Strips every double quote, so a name read as "Home" in quotes becomes Home; null stays
        // null and the label shows the not-connected text.
        connectedSsid = ssid == null ? null : ssid.replace("\"", "");
        connectedText.setText(connectedSsid == null ? "未连接WiFi" : "当前连接：" + connectedSsid);
        wifiBeans.clear();
        wifiBeans.addAll(WifiBean.fromScan(wifiManager));
        adapter.notifyDataSetChanged();
    }

    /**
     * Asks for the password of a secured network, joins an open one at once.
     */
    public void onWifiItemClick(WifiBean bean) {
        // Set before the branch, so it is updated for open networks too.
        pendingBean = bean;
        if (bean.isSecured()) {
            WifiConnectDialog dialog = new WifiConnectDialog();
            dialog.ssid = bean.ssid;
            // The dialog hands the typed password to this action, which is built around the
            // fragment.
            dialog.connectCallback = new ConnectWifiAction(this);
            dialog.show(getParentFragmentManager(), "WifiConnectDialog");
        } else {
            connect(bean, null);
        }
    }

    /**
     * Joins the network through WifiManager; a null password means an open network.
     */
    public void connect(WifiBean bean, @Nullable String password) {
        WifiConfiguration config = new WifiConfiguration();
        // WifiConfiguration expects the SSID in double quotes, so Home becomes "Home".
        config.SSID = "\"" + bean.ssid + "\"";
        if (password == null) {
            // Key management NONE marks the network as open.
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        } else {
            // A quoted key is taken as a text passphrase rather than a hex key.
            config.preSharedKey = "\"" + password + "\"";
        }
        int networkId = wifiManager.addNetwork(config);
        // addNetwork returns -1 on failure, and the && then skips enableNetwork. enableNetwork
        // with true also disables the other saved networks so that this one is tried.
        boolean joined = networkId != -1 && wifiManager.enableNetwork(networkId, true);
        ToastUtils.showToast(requireContext(), joined ? "正在连接 " + bean.ssid : "连接失败");
        // Joining finishes later, so this refresh can still show the previous network.
        refresh();
    }

    /**
     * The screen of each function grid entry, at index id - 1 (ids in WiFIFunction).
     */
    public static final Class<?>[] SCREENS = {WifiConnectDevicesActivity.class, NetSpeedTestActivity.class,
            NetSignalStrongActivity.class, StrengthSignalActivity.class, SpeedUpActivity.class,
            HardwareProActivity.class, TestPingActivity.class, TestNoiceActivity.class,
            PhoneDetailsActivity.class, TrafficListenerActivity.class, NetSafeTestActivity.class,
            WifiGuardActivity.class, SecretSettingActivity.class, ToolsActivity.class};

    /**
     * Opens the screen of a function grid entry.
     */
    public void openFunction(int id) {
        // id 1 opens SCREENS[0], WifiConnectDevicesActivity, and id 3 opens
        // NetSignalStrongActivity. An id below 1 or above the array's 14 entries throws
        // ArrayIndexOutOfBoundsException, and reordering SCREENS changes which screen each id
        // opens.
        startActivity(new Intent(requireContext(), SCREENS[id - 1]));
    }
}

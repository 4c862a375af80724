/*
 * Handles a tap on one row of the home WiFi list, assuming the adapter's itemClickListener is a
 * WifiItemListener. It records the tapped bean as the fragment's pendingBean. When a network is
 * already connected, it asks for confirmation through WiFiConnectWarningDialog; otherwise it calls
 * the fragment's onWifiItemClick directly.
 */
package wifi.listeners;

import android.view.View;

import com.qg.keyswnfi.adapter.WifiListAdapterNew;
import com.qg.keyswnfi.dialog.WiFiConnectWarningDialog;
import com.qg.keyswnfi.ui.fragment.HomeFragment;

import app.home.listeners.ShowDeviceAction;
import app.home.listeners.WifiItemListener;

public class WifiListClickListener implements View.OnClickListener {
    public final WifiListAdapterNew adapter;
    /**
     * Fixed when the row is bound, and used at click time as an index into the fragment's
     * wifiBeans list.
     */
    public final int position;

    public WifiListClickListener(WifiListAdapterNew adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.itemClickListener != null) {
            WifiItemListener wifiItemListener = (WifiItemListener) adapter.itemClickListener;
            HomeFragment fragment = wifiItemListener.fragment;

            // 设置 pendingBean 和调用相应的方法
            fragment.pendingBean = fragment.wifiBeans.get(position);

            // 如果 connectedSsid 存在，表示需要显示警告对话框
            if (fragment.connectedSsid != null && !fragment.connectedSsid.isEmpty()) {
                WiFiConnectWarningDialog dialog = new WiFiConnectWarningDialog();
                // ShowDeviceAction holds the fragment and position, and runs only when the user
                // taps confirm, through WarningConfirmListener.
                dialog.confirmCallback = new ShowDeviceAction(fragment, position);
                dialog.show(fragment.getActivity().getSupportFragmentManager(), "WiFiConnectWarningDialog");
            } else {
                fragment.onWifiItemClick(fragment.wifiBeans.get(position));
            }
        }
    }
}

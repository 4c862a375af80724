/*
 * Click listener built for each row of NearbyWifiDialog's list. It stores the row's adapter and
 * view holder but never reads them.
 */
package app.dialog;

import android.view.View;

import com.qg.keyswnfi.dialog.NearbyWifiDialog;

public final class NearbyWifiItemClickListener implements View.OnClickListener {

    public final NearbyWifiDialog.WifiListAdapter adapter;
    public final NearbyWifiDialog.WifiViewHolder holder;

    public NearbyWifiItemClickListener(NearbyWifiDialog.WifiListAdapter adapter, NearbyWifiDialog.WifiViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        // Item clicks have no action
    }

}

/*
 * Click listener that opens a fresh NearbyWifiDialog from the HomeFragment it was created with.
 */
package app.home.listeners;

import android.view.View;

import com.qg.keyswnfi.dialog.NearbyWifiDialog;
import com.qg.keyswnfi.ui.fragment.HomeFragment;

/**
 * The main screen's "附近WiFi" button: opens the nearby WiFi dialog.
 */
public class NearbyWifiOpenListener implements View.OnClickListener {
    public final HomeFragment fragment;

    public NearbyWifiOpenListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        // Each click makes a new dialog, shown through the parent fragment manager under the tag
        // "NearbyWifiDialog".
        new NearbyWifiDialog().show(fragment.getParentFragmentManager(), "NearbyWifiDialog");
    }
}

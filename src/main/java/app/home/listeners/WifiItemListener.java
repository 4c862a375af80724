/*
 * Item listener for WifiListAdapterNew that keeps the HomeFragment it was created with in
 * fragment.
 */
package app.home.listeners;

import com.qg.keyswnfi.adapter.WifiListAdapterNew;
import com.qg.keyswnfi.ui.fragment.HomeFragment;

/**
 * Item listener of the home WiFi list, bound to its HomeFragment.
 */
public class WifiItemListener implements WifiListAdapterNew.OnItemClickListener {
    public final HomeFragment fragment;

    public WifiItemListener(HomeFragment fragment) {
        this.fragment = fragment;
    }
}

/*
 * Kotlin function object run when the warning is confirmed; it passes the row at the saved
 * position to HomeFragment.onWifiItemClick.
 */
package app.home.listeners;

import com.qg.keyswnfi.ui.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * After the "already connected" warning is confirmed, goes on with the tapped row.
 */
public class ShowDeviceAction implements Function0<Unit> {
    public final HomeFragment fragment;
    public final int position;

    public ShowDeviceAction(HomeFragment fragment, int position) {
        this.fragment = fragment;
        this.position = position;
    }

    @Override
    public Unit invoke() {
        // position is looked up in wifiBeans as the list stands at confirmation, so the list must
        // still hold that row then.
        fragment.onWifiItemClick(fragment.wifiBeans.get(position));
        return Unit.INSTANCE;
    }
}

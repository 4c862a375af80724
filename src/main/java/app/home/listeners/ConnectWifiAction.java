/*
 * Kotlin function object for the password dialog: on confirm it calls HomeFragment.connect with
 * the fragment's pendingBean and the typed password.
 */
package app.home.listeners;

import com.qg.keyswnfi.ui.fragment.HomeFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Connect callback of the password dialog: joins the fragment's pending network with the password.
 */
public class ConnectWifiAction implements Function1<String, Unit> {
    public final HomeFragment fragment;

    public ConnectWifiAction(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(String password) {
        // pendingBean is read when the password arrives, not when this action is made, so it must
        // be set before the dialog confirms.
        fragment.connect(fragment.pendingBean, password);
        return Unit.INSTANCE;
    }
}

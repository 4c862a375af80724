/*
 * Cancel button listener for WifiConnectDialog. It dismisses the dialog without calling
 * connectCallback or reading the typed password.
 */
package app.dialog;

import android.view.View;

import com.qg.keyswnfi.dialog.WifiConnectDialog;

public final class WifiConnectCancelListener implements View.OnClickListener {

    public final WifiConnectDialog dialog;

    public WifiConnectCancelListener(WifiConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}

/*
 * Cancel button listener for WiFiConnectWarningDialog. It only dismisses the dialog and never
 * invokes its confirmCallback.
 */
package app.dialog;

import android.view.View;

import com.qg.keyswnfi.dialog.WiFiConnectWarningDialog;

public final class WarningCancelListener implements View.OnClickListener {

    public final WiFiConnectWarningDialog dialog;

    public WarningCancelListener(WiFiConnectWarningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
    }

}

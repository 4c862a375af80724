/*
 * Confirm button listener for WiFiConnectWarningDialog. It dismisses the dialog first, then runs
 * confirmCallback if one was set; with none set, confirming only closes the dialog.
 */
package app.dialog;

import android.view.View;

import com.qg.keyswnfi.dialog.WiFiConnectWarningDialog;

public final class WarningConfirmListener implements View.OnClickListener {

    public final WiFiConnectWarningDialog dialog;

    public WarningConfirmListener(WiFiConnectWarningDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        dialog.dismiss();
        if (dialog.confirmCallback != null) {
            dialog.confirmCallback.invoke();
        }
    }

}

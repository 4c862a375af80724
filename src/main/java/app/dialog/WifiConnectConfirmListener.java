/*
 * Confirm button listener for WifiConnectDialog. It checks that the password field is not empty
 * before passing the typed text to connectCallback.
 */
package app.dialog;

import android.view.View;

import com.qg.keyswnfi.dialog.WifiConnectDialog;

import app.common.tools.ui.widget.support.utils.ToastUtils;

public final class WifiConnectConfirmListener implements View.OnClickListener {

    public final WifiConnectDialog dialog;

    public WifiConnectConfirmListener(WifiConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // An empty field shows a toast and keeps the dialog open. Any non-empty text, even a
        // single space, is accepted.
        if (dialog.binding.etPassword.getText().toString().length() == 0) {
            ToastUtils.showToast(dialog.requireContext(), "请输入密码");
        } else {
            // The dialog is dismissed before connectCallback receives the password, which is
            // passed exactly as typed, without trimming.
            dialog.dismiss();
            if (dialog.connectCallback != null) {
                dialog.connectCallback.invoke(dialog.binding.etPassword.getText().toString());
            }
        }
    }

}

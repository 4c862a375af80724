package com.qg.keyswnfi.ui.mine;

import app.dialog.WifiGuardDialog;

/**
 * The guard dialog's listener: WifiGuardDialog reaches the guard screen through this$0.
 */
public class WifiGuardActivity$a implements WifiGuardDialog.GuardDialogListener {
    public final WifiGuardActivity this$0;

    public WifiGuardActivity$a(WifiGuardActivity activity) {
        this.this$0 = activity;
    }
}

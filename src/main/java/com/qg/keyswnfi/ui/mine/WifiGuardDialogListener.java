/*
 * Carries the WifiGuardActivity that WifiGuardDialog's callbacks act on; it holds no other state.
 */
package com.qg.keyswnfi.ui.mine;

import app.dialog.WifiGuardDialog;

/**
 * The guard dialog's listener: WifiGuardDialog reaches the guard screen through activity.
 */
public class WifiGuardDialogListener implements WifiGuardDialog.GuardDialogListener {
    public final WifiGuardActivity activity;

    public WifiGuardDialogListener(WifiGuardActivity activity) {
        this.activity = activity;
    }
}

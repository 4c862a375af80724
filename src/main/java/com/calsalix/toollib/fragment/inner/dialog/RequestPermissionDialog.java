/*
 * Subclass of the app's RequestPermissionDialog with the same two constructors, each passing
 * straight to the parent.
 */
package com.calsalix.toollib.fragment.inner.dialog;

/**
 * The tool library's name for the app's permission dialog.
 */
public class RequestPermissionDialog extends com.qg.keyswnfi.dialog.RequestPermissionDialog {

    public RequestPermissionDialog(String message, PermissionCallback listener) {
        super(message, listener);
    }

    public RequestPermissionDialog() {
    }
}

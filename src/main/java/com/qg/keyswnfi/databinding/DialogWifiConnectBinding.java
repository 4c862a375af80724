/*
 * Holds direct references to the views of the WiFi password dialog, so callers skip repeated
 * lookups. The caller inflates the layout and passes its root to bind, which only calls the
 * constructor. Each field is looked up once and never changes.
 */
package com.qg.keyswnfi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qg.keyswnfi.R;

/**
 * Binding of dialog_wifi_connect.
 */
public class DialogWifiConnectBinding implements ViewBinding {
    public final View root;
    public final TextView tvTitle;
    public final EditText etPassword;
    public final ImageView ivShowPassword;
    public final Button btnCancel;
    public final Button btnConnect;

    public DialogWifiConnectBinding(View root) {
        this.root = root;
        // findViewById returns null when the layout lacks the id, so a renamed id leaves that
        // field null rather than failing here.
        tvTitle = root.findViewById(R.id.tv_title);
        etPassword = root.findViewById(R.id.et_password);
        ivShowPassword = root.findViewById(R.id.iv_show_password);
        btnCancel = root.findViewById(R.id.btn_cancel);
        btnConnect = root.findViewById(R.id.btn_connect);
    }

    public static DialogWifiConnectBinding bind(View root) {
        return new DialogWifiConnectBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

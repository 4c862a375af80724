/*
 * A password dialog whose title names the network. The caller sets ssid and connectCallback, then
 * shows it. onCreateView keeps the binding so that onViewCreated and the three listeners, each
 * built around this dialog, can reach the password field and the eye icon.
 */
package com.qg.keyswnfi.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qg.keyswnfi.R;
import com.qg.keyswnfi.databinding.DialogWifiConnectBinding;

import app.dialog.PasswordVisibilityListener;
import app.dialog.WifiConnectCancelListener;
import app.dialog.WifiConnectConfirmListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Password prompt for a secured network; connect hands the typed password to connectCallback.
 */
public class WifiConnectDialog extends DialogFragment {
    /**
     * Set in onCreateView and read from onViewCreated on, so it is null before the view is
     * created.
     */
    public DialogWifiConnectBinding binding;
    /**
     * Read once in onViewCreated. If left at its empty default, the title shows the prefix alone,
     * and a change made after the view exists does not update the title.
     */
    public String ssid = "";
    @Nullable
    public Function1<? super String, Unit> connectCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DialogWifiConnectBinding.bind(inflater.inflate(R.layout.dialog_wifi_connect, container, false));
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.tvTitle.setText("连接 " + ssid);
        // Selected means masked (PasswordVisibilityListener), as the password starts.
        binding.ivShowPassword.setSelected(true);
        binding.ivShowPassword.setOnClickListener(new PasswordVisibilityListener(this));
        binding.btnConnect.setOnClickListener(new WifiConnectConfirmListener(this));
        binding.btnCancel.setOnClickListener(new WifiConnectCancelListener(this));
    }
}

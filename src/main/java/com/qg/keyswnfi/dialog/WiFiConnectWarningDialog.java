/*
 * A confirm/cancel dialog shown before switching networks. The caller sets confirmCallback before
 * showing it. onViewCreated fills in the warning text and gives each button a listener built
 * around this dialog, through which the listener reaches the dialog and its callback.
 */
package com.qg.keyswnfi.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qg.keyswnfi.R;

import app.dialog.WarningCancelListener;
import app.dialog.WarningConfirmListener;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Asks before joining another network while one is connected; confirm runs confirmCallback.
 */
public class WiFiConnectWarningDialog extends DialogFragment {
    /**
     * Null until the caller assigns it; nothing in this class assigns it.
     */
    @Nullable
    public Function0<Unit> confirmCallback;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_confirm, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.text_content)).setText("当前已连接WiFi，连接其他网络会断开当前连接，是否继续？");
        view.findViewById(R.id.button_confirm).setOnClickListener(new WarningConfirmListener(this));
        view.findViewById(R.id.button_cancel).setOnClickListener(new WarningCancelListener(this));
    }
}

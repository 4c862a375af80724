/*
 * Shows a message with a confirm and a cancel button as a centred, full-width dialog, reports the
 * choice to a PermissionCallback, and then closes. The constructor stores the message and
 * callback. The framework then calls onCreateView, which inflates the layout into rootView, and
 * after that onViewCreated, which fills in the text and wires both buttons through rootView. So
 * rootView must be set before onViewCreated runs. onStart sizes and places the window once the
 * dialog exists. A copy restored from saved state closes itself in onCreate.
 */
package com.qg.keyswnfi.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.qg.keyswnfi.R;

public class RequestPermissionDialog extends DialogFragment {

    public View rootView;
    public PermissionCallback listener;
    /**
     * Should not be null, since onViewCreated calls isEmpty on it; the empty default leaves the
     * layout's own text in place.
     */
    public String message = "";

    public RequestPermissionDialog(String message, PermissionCallback listener) {
        this.message = message;
        this.listener = listener;
    }

    /**
     * The fragment manager restores the dialog through this constructor, as after a rotation. The
     * message and callback are not kept, and the screen's onCreate asks again with a new dialog,
     * so the restored copy closes.
     */
    public RequestPermissionDialog() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            dismiss();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.dialog_request_permission, container, false);
        return rootView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // getDialog() is null when the fragment is not shown as a dialog, and the window can be
        // absent, so styling is skipped rather than failing.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window window = getDialog().getWindow();
            // The transparent background removes the default dialog frame, so only the inflated
            // layout's own drawing shows.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Full screen width, but only as tall as the content needs.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // An empty message keeps the text already in the layout instead of blanking it.
        if (!message.isEmpty()) {
            TextView tv_message = rootView.findViewById(R.id.tv_message);
            tv_message.setText(message);
        }
        rootView.findViewById(R.id.currency_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With no callback the button still closes the dialog; otherwise the callback runs
                // first, before dismiss.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        rootView.findViewById(R.id.currency_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismiss();
            }
        });
    }

    public interface PermissionCallback {

        void onConfirm();

        void onCancel();
    }
}

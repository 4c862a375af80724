package app.dialog;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.qg.keyswnfi.dialog.WifiConnectDialog;

public final class PasswordVisibilityListener implements View.OnClickListener {

    public final WifiConnectDialog dialog;

    public PasswordVisibilityListener(WifiConnectDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        ImageView toggle = dialog.binding.ivShowPassword;
        // Flips the toggle; after this, selected means masked and unselected means plain text.
        toggle.setSelected(!toggle.isSelected());
        boolean selected = dialog.binding.ivShowPassword.isSelected();
        dialog.binding.ivShowPassword.setSelected(selected);
        EditText password = dialog.binding.etPassword;
        // The transformation is chosen from the new state, not the old one.
        dialog.binding.etPassword.setTransformationMethod(selected ? PasswordTransformationMethod.getInstance()
                : HideReturnsTransformationMethod.getInstance());
        // Puts the caret at the end, e.g. after 8 typed characters it sits at index 8. This comes
        // after the transformation change, which resets the caret.
        password.setSelection(password.getText().toString().length());
    }

}

/*
 * Opens WebViewActivity through its static start helper with argument 5.
 * SecretSettingTermsListener passes 4 instead, so the two buttons differ only in this value.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.WebViewActivity;
import com.qg.keyswnfi.ui.activity.SecretSettingActivity;

public final class SecretSettingPolicyListener implements View.OnClickListener {
    private final SecretSettingActivity activity;

    public SecretSettingPolicyListener(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebViewActivity.start(activity, 5);
    }
}

/*
 * Calls WebViewActivity.start with argument 4 from SecretSettingActivity. This is the only
 * difference from SecretSettingPolicyListener, which passes 5 to the same helper.
 */
package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.WebViewActivity;
import com.qg.keyswnfi.ui.activity.SecretSettingActivity;

public final class SecretSettingTermsListener implements View.OnClickListener {
    private final SecretSettingActivity activity;

    public SecretSettingTermsListener(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        WebViewActivity.start(activity, 4);
    }
}

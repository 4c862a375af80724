package app.ui.listeners;

import android.view.View;

import com.qg.keyswnfi.ui.WebViewActivity;
import com.qg.keyswnfi.ui.activity.SecretSettingActivity;

import java.util.Objects;

/**
 * Opens the terms page in WebViewActivity. The policy listener uses a different page number.
 */
public final class SecretSettingTermsListener implements View.OnClickListener {
    private final SecretSettingActivity activity;

    public SecretSettingTermsListener(SecretSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        SecretSettingActivity activity = this.activity;
        Objects.requireNonNull(activity);
        WebViewActivity.start(activity, 4);
    }
}

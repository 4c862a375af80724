/*
 * Clickable span over the privacy policy title in UserAgreementDialog's text. A tap opens
 * WebViewActivity with page index 1, where AgreementSpan passes 0.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import com.qg.keyswnfi.ui.WebViewActivity;

/**
 * 隐私政策点击事件
 */
public class PrivacySpan extends ClickableSpan {
    public final UserAgreementDialog dialog;

    public PrivacySpan(UserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.start(dialog.context, 1);
    }
}

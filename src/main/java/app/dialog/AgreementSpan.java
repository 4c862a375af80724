/*
 * Clickable span over the agreement title in UserAgreementDialog's text. A tap opens
 * WebViewActivity with page index 0, where PrivacySpan passes 1.
 */
package app.dialog;

import android.text.style.ClickableSpan;
import android.view.View;

import com.qg.keyswnfi.ui.WebViewActivity;

/**
 * 用户协议点击事件
 */
public class AgreementSpan extends ClickableSpan {
    public final UserAgreementDialog dialog;

    public AgreementSpan(UserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View widget) {
        WebViewActivity.start(dialog.context, 0);
    }
}

/*
 * Handles the exit button of the user agreement dialog. It logs an analytics event, finishes both
 * the dialog's context activity and the host's activity, then dismisses the dialog.
 */
package app.dialog;

import android.app.Activity;
import android.view.View;

import com.qg.keyswnfi.AgreementDialogHost;
import com.umeng.analytics.MobclickAgent;

/**
 * The dialog's context must be an Activity and its host an AgreementDialogHost, or the casts in
 * onClick throw ClassCastException.
 */
public class ExitClickListener implements View.OnClickListener {

    public final UserAgreementDialog dialog;

    public ExitClickListener(UserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // 处理退出逻辑
        if (dialog.context != null) {
            MobclickAgent.onEventObject(dialog.context, "00005", null);
        }
        ((Activity) dialog.context).finish();
        ((AgreementDialogHost) dialog.host).activity.finish();
        dialog.dialog.dismiss();
    }
}

/*
 * Handles the agree button of the user agreement dialog. It posts a click event on the default
 * EventBus and logs an analytics event when the dialog has a context. After 500 ms it runs
 * DelayedStartTask, which continues startup and dismisses the dialog.
 */
package app.dialog;

import android.os.Handler;
import android.view.View;

import com.qg.keyswnfi.bean.EB_ClickEvent;
import com.umeng.analytics.MobclickAgent;

import org.greenrobot.eventbus.EventBus;

import java.util.Objects;

public final class AgreeClickListener implements View.OnClickListener {

    public final UserAgreementDialog dialog;

    public AgreeClickListener(UserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Objects.requireNonNull(dialog);
        EventBus.getDefault().post(new EB_ClickEvent(true));
        if (dialog.context != null) {
            MobclickAgent.onEventObject(dialog.context, "00004", null);
        }
        // The Handler binds to the calling thread's looper, so the delayed task runs on the UI
        // thread that handled the click.
        new Handler().postDelayed(new DelayedStartTask(dialog), 500L);
    }

}

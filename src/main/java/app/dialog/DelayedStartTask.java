/*
 * Runs 500 ms after the user agrees, posted by AgreeClickListener. It makes sure app
 * initialization has happened, then hands the host's HomeSplashActivity to StartupStep with a
 * SplashNavigator. Last, it dismisses the agreement dialog.
 */
package app.dialog;

import com.qg.keyswnfi.MyApplication;
import com.qg.keyswnfi.AgreementDialogHost;
import com.qg.keyswnfi.ui.HomeSplashActivity;

import java.util.Objects;

import app.common.tools.ui.widget.support.utils.ToastUtils;
import app.startup.flow.step.StartupStep;
import app.wifi.main.ui.SplashNavigator;

/**
 * 协议同意后的延迟启动任务
 */
public class DelayedStartTask implements Runnable {
    public final UserAgreementDialog dialog;

    public DelayedStartTask(UserAgreementDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void run() {
        // The host must be an AgreementDialogHost; any other AgreementHost throws ClassCastException.
        AgreementDialogHost host = (AgreementDialogHost) dialog.host;
        Objects.requireNonNull(host);
        // 补充初始化
        if (!ToastUtils.isInitialized()) {
            // ToastUtils not yet being initialized is taken to mean the application init has not
            // run, so it is run here before startup proceeds.
            MyApplication application = host.callbacks.application;
            application.init();
        }
        // The host's activity must be a HomeSplashActivity, or the cast throws.
        HomeSplashActivity activity = (HomeSplashActivity) host.activity;
        Objects.requireNonNull(activity);
        StartupStep.proceed(activity, new SplashNavigator(activity));
        // Dismissal comes last, so the dialog stays on screen while StartupStep.proceed runs.
        dialog.dialog.dismiss();
    }
}

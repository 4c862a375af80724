/*
 * Hands control to SplashNavigator unless the splash activity is already finishing.
 */
package app.startup.flow.step;

import com.qg.keyswnfi.ui.HomeSplashActivity;

import app.wifi.main.ui.SplashNavigator;

/**
 * Start-up after the agreement: leaves the splash screen for the main screen.
 */
public class StartupStep {

    public static void proceed(HomeSplashActivity activity, SplashNavigator navigator) {
        // Without this check, a splash screen already being closed would still start the main
        // screen.
        if (!activity.isFinishing()) {
            navigator.navigate();
        }
    }
}

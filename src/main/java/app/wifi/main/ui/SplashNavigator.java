/*
 * Starts MainActivity from the splash activity and then finishes the splash.
 */
package app.wifi.main.ui;

import android.content.Intent;

import com.qg.keyswnfi.ui.HomeSplashActivity;
import com.qg.keyswnfi.ui.MainActivity;

/**
 * Opens the main screen and closes the splash screen.
 */
public class SplashNavigator {
    public final HomeSplashActivity activity;

    public SplashNavigator(HomeSplashActivity activity) {
        this.activity = activity;
    }

    public void navigate() {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // Finishing drops the splash from the back stack, so Back from the main screen does not
        // return to it.
        activity.finish();
    }
}

/*
 * Shows short toasts and starts an endless rotation about a view's centre; init() keeps the
 * application context in appContext, and isInitialized() tells whether that has happened.
 */
package app.common.tools.ui.widget.support.utils;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.Toast;

/**
 * Toasts and the scanning animation. MyApplication.init() initializes it.
 */
public class ToastUtils {
    public static Context appContext;

    public static void init(Context context) {
        // The application context lives as long as the process, so keeping it in a static field
        // holds no activity alive.
        appContext = context.getApplicationContext();
    }

    public static boolean isInitialized() {
        return appContext != null;
    }

    /**
     * Uses the context passed in, not appContext, so it also works before init().
     */
    public static void showToast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Turns the view about its centre once a second, until its animation is cleared.
     */
    public static void startAnimation(View view) {
        RotateAnimation rotate = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotate.setDuration(1000);
        rotate.setRepeatCount(Animation.INFINITE);
        // Linear speed joins each turn to the next without slowing at the ends.
        rotate.setInterpolator(new LinearInterpolator());
        view.startAnimation(rotate);
    }
}

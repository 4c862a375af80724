/*
 * Receives noise levels and, by default, draws them on TestNoiceActivity; the context passed in
 * must be that activity or the cast throws.
 */
package app.wifi.core.callback;

import android.content.Context;

import com.qg.keyswnfi.ui.activity.TestNoiceActivity;

/**
 * Receives NoiseMonitor's level on the main thread. The default shows it on the noise-test screen:
 * arc, needle, status text and the matching one of the five level texts (20 dB each).
 */
public interface NoiseCallback {

    default void onNoiseLevel(Context context, double decibel) {
        TestNoiceActivity activity = (TestNoiceActivity) context;
        // Clamps before the cast: 57.8 dB gives 57, and a silent buffer's negative infinity gives
        // 0.
        int level = (int) Math.max(0, Math.min(100, decibel));
        activity.arcProgress.setProgress(level);
        // Integer maths maps 0..100 onto 60..300 degrees: level 50 gives 60 + 12000 / 100 = 180.
        activity.statusImage.setRotation(60 + level * 240 / 100);
        activity.statusText.setText(level + "dB");
        // Level 57 selects index 2; level 100 gives 5, which min() brings back to the last text.
        int index = Math.min(level / 20, activity.levelTexts.size() - 1);
        for (int i = 0; i < activity.levelTexts.size(); i++) {
            activity.levelTexts.get(i).setSelected(i == index);
        }
    }
}

/*
 * Runs one step of a random-walk signal gauge. The shared IntRef carries the level between runs,
 * so each call moves on from where the last one stopped.
 */
package app.ui.listeners;

import com.qg.keyswnfi.ui.activity.NetSignalStrongActivity;

import kotlin.jvm.internal.Ref;
import kotlin.random.Random;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;

/**
 * 刷新信号强度显示：在 signalLevel 的当前值上加一个 -5 到 5 的随机波动，换算为 dbm 显示，并按比例旋转指针。
 */
public final class SignalLevelUpdater implements Runnable {
    private final Ref.IntRef signalLevel;
    private final NetSignalStrongActivity activity;

    public SignalLevelUpdater(Ref.IntRef signalLevel, NetSignalStrongActivity activity) {
        this.signalLevel = signalLevel;
        this.activity = activity;
    }

    @Override
    public final void run() {
        signalLevel.element += RangesKt.random(new IntRange(-5, 5), Random.Default);
        int level = signalLevel.element;
        // Halving uses integer division: level 60 gives -(100 - 30) = -70 dbm and a rotation of
        // 0.6 * 270 = 162 degrees. Nothing here bounds the level.
        activity.signalDbm = -(100 - (level / 2));
        activity.binding.signalText.setText("" + activity.signalDbm + "dbm");
        activity.binding.pointerImage.setRotation(level / 100f * 270.0f);
    }
}

/*
 * Stores the AngleActivity given at construction, so that the OnAngleChangedListener callbacks can
 * reach its views; ToolsActivityTest expects tilts of 2 and 3 to show as 2.0 and 3.0.
 */
package toolkit.shared.base.app.features.activity;

import com.calsalix.toollib.fragment.inner.activity.AngleActivity;
import com.calsalix.toollib.fragment.inner.widgit.BallView;

/**
 * BallView's angle listener: BallView writes the X/Y tilt into this screen's angle texts.
 */
public class AngleTextUpdater implements BallView.OnAngleChangedListener {
    public AngleActivity activity;

    public AngleTextUpdater(AngleActivity activity) {
        this.activity = activity;
    }
}

/*
 * Hand-made ViewBinding for activity_angle: the constructor looks up the ball view and the two
 * angle texts by id, and inflate() builds the layout with no parent.
 */
package com.calsalix.toollib.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.calsalix.toollib.R;
import com.calsalix.toollib.fragment.inner.widgit.BallView;

/**
 * Binding of activity_angle.
 */
public class ActivityAngleBinding implements ViewBinding {
    public final View root;
    public final BallView ballView;
    public final TextView angleXText;
    public final TextView angleYText;

    public ActivityAngleBinding(View root) {
        this.root = root;
        // findViewById gives null for an id that the layout lacks, and the field then stays null.
        ballView = root.findViewById(R.id.ball_view);
        angleXText = root.findViewById(R.id.angle_x_text);
        angleYText = root.findViewById(R.id.angle_y_text);
    }

    public static ActivityAngleBinding inflate(LayoutInflater inflater) {
        // No parent and attachToRoot false, so the caller places the root, as AngleActivity does
        // with setContentView.
        return new ActivityAngleBinding(inflater.inflate(R.layout.activity_angle, null, false));
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

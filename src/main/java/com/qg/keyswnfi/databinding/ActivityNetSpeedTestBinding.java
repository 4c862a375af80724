/*
 * Wraps an inflated activity_net_speed_test root and finds the speed gauge's pointer, progress bar
 * and result texts once, in the constructor. A missing id leaves its field null, so callers must
 * keep these ids in the layout. getRoot returns the given view, and bind creates a fresh instance
 * each time.
 */
package com.qg.keyswnfi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qg.keyswnfi.R;

/**
 * Binding of activity_net_speed_test.
 */
public class ActivityNetSpeedTestBinding implements ViewBinding {
    public final View root;
    public final TextView tvFinish;
    /**
     * Typed ImageView and ProgressBar, so the pointer image and the bar's progress can be set
     * without casts.
     */
    public final ImageView ivPointer;
    public final ProgressBar pbSpeed;
    /**
     * The remaining fields are TextViews, so each result or status can be written with setText
     * directly.
     */
    public final TextView tvCheck;
    public final TextView tvDownload;
    public final TextView tvWifiName;
    public final TextView tvNetType;
    public final TextView tvDelay;
    public final TextView tvNetAdvice;
    public final TextView tvCheckState;
    public final TextView tvNetState;
    public final TextView tvUpload;

    /**
     * Performs no inflation; the root must already hold activity_net_speed_test.
     */
    public ActivityNetSpeedTestBinding(View root) {
        this.root = root;
        tvFinish = root.findViewById(R.id.tv_finish);
        ivPointer = root.findViewById(R.id.iv_pointer);
        pbSpeed = root.findViewById(R.id.pb_speed);
        tvCheck = root.findViewById(R.id.tv_check);
        tvDownload = root.findViewById(R.id.tv_download);
        tvWifiName = root.findViewById(R.id.tv_wifi_name);
        tvNetType = root.findViewById(R.id.tv_net_type);
        tvDelay = root.findViewById(R.id.tv_delay);
        tvNetAdvice = root.findViewById(R.id.tv_net_advice);
        tvCheckState = root.findViewById(R.id.tv_check_state);
        tvNetState = root.findViewById(R.id.tv_net_state);
        tvUpload = root.findViewById(R.id.tv_upload);
    }

    public static ActivityNetSpeedTestBinding bind(View root) {
        return new ActivityNetSpeedTestBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Wraps an already inflated activity_hardware_pro root and looks up each view once, by id, in the
 * constructor. A view whose id is missing from the layout leaves its field null instead of
 * throwing. The four loading images and four done views use matching numbered ids.
 */
package com.qg.keyswnfi.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qg.keyswnfi.R;

/**
 * Binding of activity_hardware_pro.
 */
public class ActivityHardwareProBinding implements ViewBinding {
    public final View root;
    public final ImageView ivPulse;
    /**
     * The loading views are ImageViews, so their image can be set without a cast; the done views
     * are plain View fields.
     */
    public final ImageView ivLoading1;
    public final ImageView ivLoading2;
    public final ImageView ivLoading3;
    public final ImageView ivLoading4;
    public final View ivDone1;
    public final View ivDone2;
    public final View ivDone3;
    public final View ivDone4;
    public final View layoutDetecting;
    public final View layoutProgress;
    public final View layoutResult;

    /**
     * Does no inflation: the caller must inflate activity_hardware_pro and pass its root.
     */
    public ActivityHardwareProBinding(View root) {
        this.root = root;
        ivPulse = root.findViewById(R.id.iv_pulse);
        ivLoading1 = root.findViewById(R.id.iv_loading1);
        ivLoading2 = root.findViewById(R.id.iv_loading2);
        ivLoading3 = root.findViewById(R.id.iv_loading3);
        ivLoading4 = root.findViewById(R.id.iv_loading4);
        ivDone1 = root.findViewById(R.id.iv_done1);
        ivDone2 = root.findViewById(R.id.iv_done2);
        ivDone3 = root.findViewById(R.id.iv_done3);
        ivDone4 = root.findViewById(R.id.iv_done4);
        layoutDetecting = root.findViewById(R.id.layout_detecting);
        layoutProgress = root.findViewById(R.id.layout_progress);
        layoutResult = root.findViewById(R.id.layout_result);
    }

    /**
     * Builds a new binding on every call, with no caching.
     */
    public static ActivityHardwareProBinding bind(View root) {
        return new ActivityHardwareProBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

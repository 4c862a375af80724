/*
 * Wraps an inflated activity_speed_up root and finds its scan view, four numbered loading and done
 * views, progress and result texts, and two layouts, each once by id. Any id missing from the
 * layout leaves its field null. getRoot returns the view passed in, and bind creates a new
 * instance each call.
 */
package com.qg.keyswnfi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qg.keyswnfi.R;

/**
 * Binding of activity_speed_up.
 */
public class ActivitySpeedUpBinding implements ViewBinding {
    public final View root;
    /**
     * ivScan is a plain View, while the four loading views are ImageViews, so only those take
     * images without a cast.
     */
    public final View ivScan;
    public final ImageView ivLoading1;
    public final ImageView ivLoading2;
    public final ImageView ivLoading3;
    public final ImageView ivLoading4;
    public final View ivDone1;
    public final View ivDone2;
    public final View ivDone3;
    public final View ivDone4;
    /**
     * tvProgress and tvResult are TextViews, open to setText; the two layouts are plain View
     * fields.
     */
    public final TextView tvProgress;
    public final TextView tvResult;
    public final View layoutScanning;
    public final View layoutResult;

    /**
     * Does no inflation; the caller must pass a root that already holds activity_speed_up.
     */
    public ActivitySpeedUpBinding(View root) {
        this.root = root;
        ivScan = root.findViewById(R.id.iv_scan);
        ivLoading1 = root.findViewById(R.id.iv_loading1);
        ivLoading2 = root.findViewById(R.id.iv_loading2);
        ivLoading3 = root.findViewById(R.id.iv_loading3);
        ivLoading4 = root.findViewById(R.id.iv_loading4);
        ivDone1 = root.findViewById(R.id.iv_done1);
        ivDone2 = root.findViewById(R.id.iv_done2);
        ivDone3 = root.findViewById(R.id.iv_done3);
        ivDone4 = root.findViewById(R.id.iv_done4);
        tvProgress = root.findViewById(R.id.tv_progress);
        tvResult = root.findViewById(R.id.tv_result);
        layoutScanning = root.findViewById(R.id.layout_scanning);
        layoutResult = root.findViewById(R.id.layout_result);
    }

    public static ActivitySpeedUpBinding bind(View root) {
        return new ActivitySpeedUpBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

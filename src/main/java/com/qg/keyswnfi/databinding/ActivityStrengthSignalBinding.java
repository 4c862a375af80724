/*
 * Wraps an inflated activity_strength_signal root and finds every view once by id in the
 * constructor. That covers seven numbered icons, the SSID and result texts, the optimize and back
 * controls, the scanning and optimizing views, and an app list. A view whose id is missing from
 * the layout leaves its field null and throws only when used. getRoot returns the root that was
 * passed in, and bind builds a new instance each time without caching.
 */
package com.qg.keyswnfi.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qg.keyswnfi.R;

/**
 * Binding of activity_strength_signal.
 */
public class ActivityStrengthSignalBinding implements ViewBinding {
    public final View root;
    /**
     * The seven icons are ImageViews with numbered ids, so images can be set on them directly.
     */
    public final ImageView imgIcon1;
    public final ImageView imgIcon2;
    public final ImageView imgIcon3;
    public final ImageView imgIcon4;
    public final ImageView imgIcon5;
    public final ImageView imgIcon6;
    public final ImageView imgIcon7;
    public final TextView tvSsid;
    /**
     * Buttons and containers are plain View fields; only View methods apply without a cast.
     */
    public final View btnOptimize;
    public final View btnBack;
    public final View llPd;
    public final View llAppList;
    public final View imgScanning;
    public final View imgAnim;
    /**
     * tvAppNum and recyclerViewApp are typed for setText and for setting an adapter.
     */
    public final TextView tvAppNum;
    public final RecyclerView recyclerViewApp;
    /**
     * imgCircle is an ImageView, but imgScanning, imgAnim, imgOptimize and tvPercentage are plain
     * View fields.
     */
    public final ImageView imgCircle;
    public final TextView tvResult;
    public final TextView tvProgress;
    public final View tvPercentage;
    public final View imgOptimize;
    public final View llOptimizing;
    public final View btnBackText;

    /**
     * Performs no inflation; the root must already contain activity_strength_signal.
     */
    public ActivityStrengthSignalBinding(View root) {
        this.root = root;
        imgIcon1 = root.findViewById(R.id.img_icon1);
        imgIcon2 = root.findViewById(R.id.img_icon2);
        imgIcon3 = root.findViewById(R.id.img_icon3);
        imgIcon4 = root.findViewById(R.id.img_icon4);
        imgIcon5 = root.findViewById(R.id.img_icon5);
        imgIcon6 = root.findViewById(R.id.img_icon6);
        imgIcon7 = root.findViewById(R.id.img_icon7);
        tvSsid = root.findViewById(R.id.tv_ssid);
        btnOptimize = root.findViewById(R.id.btn_optimize);
        btnBack = root.findViewById(R.id.btn_back);
        llPd = root.findViewById(R.id.ll_pd);
        llAppList = root.findViewById(R.id.ll_app_list);
        imgScanning = root.findViewById(R.id.img_scanning);
        imgAnim = root.findViewById(R.id.img_anim);
        tvAppNum = root.findViewById(R.id.tv_app_num);
        recyclerViewApp = root.findViewById(R.id.recycler_view_app);
        imgCircle = root.findViewById(R.id.img_circle);
        tvResult = root.findViewById(R.id.tv_result);
        tvProgress = root.findViewById(R.id.tv_progress);
        tvPercentage = root.findViewById(R.id.tv_percentage);
        imgOptimize = root.findViewById(R.id.img_optimize);
        llOptimizing = root.findViewById(R.id.ll_optimizing);
        btnBackText = root.findViewById(R.id.btn_back_text);
    }

    public static ActivityStrengthSignalBinding bind(View root) {
        return new ActivityStrengthSignalBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

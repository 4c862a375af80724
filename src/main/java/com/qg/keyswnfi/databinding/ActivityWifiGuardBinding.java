/*
 * Wraps an inflated activity_wifi_guard root and finds the guard and scan images, four circle
 * images, two status texts, the off and on layouts and the open button once by id. Any missing id
 * leaves its field null. getRoot returns the view passed in, and bind creates a new binding each
 * call.
 */
package com.qg.keyswnfi.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.qg.keyswnfi.R;

/**
 * Binding of activity_wifi_guard.
 */
public class ActivityWifiGuardBinding implements ViewBinding {
    public final View root;
    public final ImageView ivGuard;
    public final ImageView ivScan;
    /**
     * The four circle ImageViews are separate fields, so each can be changed on its own.
     */
    public final ImageView ivCircleInner;
    public final ImageView ivCircleMiddle;
    public final ImageView ivCircleOuter;
    public final ImageView ivCircleEdge;
    public final TextView tvGuardHint;
    public final TextView tvGuardStatus;
    /**
     * Both layouts are typed LinearLayout, and the button is a Button, so their specific methods
     * need no cast.
     */
    public final LinearLayout layoutGuardOff;
    public final LinearLayout layoutGuardOn;
    public final Button btnOpenGuard;

    /**
     * Does no inflation; the caller must pass the root of an inflated activity_wifi_guard.
     */
    public ActivityWifiGuardBinding(View root) {
        this.root = root;
        ivGuard = root.findViewById(R.id.iv_guard);
        ivScan = root.findViewById(R.id.iv_scan);
        ivCircleInner = root.findViewById(R.id.iv_circle_inner);
        ivCircleMiddle = root.findViewById(R.id.iv_circle_middle);
        ivCircleOuter = root.findViewById(R.id.iv_circle_outer);
        ivCircleEdge = root.findViewById(R.id.iv_circle_edge);
        tvGuardHint = root.findViewById(R.id.tv_guard_hint);
        tvGuardStatus = root.findViewById(R.id.tv_guard_status);
        layoutGuardOff = root.findViewById(R.id.layout_guard_off);
        layoutGuardOn = root.findViewById(R.id.layout_guard_on);
        btnOpenGuard = root.findViewById(R.id.btn_open_guard);
    }

    public static ActivityWifiGuardBinding bind(View root) {
        return new ActivityWifiGuardBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

/*
 * Wraps an inflated activity_net_signal_strong root and looks up the meter's buttons, texts,
 * pointer and record list once, in the constructor. Any id missing from the layout leaves its
 * field null. getRoot returns the view that was passed in.
 */
package com.qg.keyswnfi.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.qg.keyswnfi.R;

/**
 * Binding of activity_net_signal_strong.
 */
public class ActivityNetSignalStrongBinding implements ViewBinding {
    public final View root;
    /**
     * startButton is a TextView so its text can be changed; the other buttons are plain View
     * fields.
     */
    public final TextView startButton;
    public final View stopButton;
    public final View recordButton;
    public final View finishButton;
    public final TextView networkText;
    public final TextView signalText;
    public final View pointerImage;
    /**
     * The RecyclerView that can show NetSignalStrongRecordAdapter's rows.
     */
    public final RecyclerView recordList;

    public ActivityNetSignalStrongBinding(View root) {
        this.root = root;
        startButton = root.findViewById(R.id.start_button);
        stopButton = root.findViewById(R.id.stop_button);
        recordButton = root.findViewById(R.id.record_button);
        finishButton = root.findViewById(R.id.finish_button);
        networkText = root.findViewById(R.id.network_text);
        signalText = root.findViewById(R.id.signal_text);
        pointerImage = root.findViewById(R.id.pointer_image);
        recordList = root.findViewById(R.id.record_list);
    }

    /**
     * Creates a new binding on each call; no result is cached.
     */
    public static ActivityNetSignalStrongBinding bind(View root) {
        return new ActivityNetSignalStrongBinding(root);
    }

    @NonNull
    @Override
    public View getRoot() {
        return root;
    }
}

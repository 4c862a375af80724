/*
 * Gives every screen the same start. onCreate sets getLayoutId() as the content, looks up
 * toolbar_title and iv_right, and only then calls initViews. Subclasses can therefore use
 * titleText and the right image there. setToolbarTitle and setTitleText both write the same title
 * view.
 */
package com.qg.keyswnfi.base;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.qg.keyswnfi.R;

/**
 * Screen template: inflates getLayoutId(), finds the title bar's text and right-hand image, then
 * hands over to initViews().
 */
public abstract class BaseActivity extends AppCompatActivity {
    public TextView titleText;
    /**
     * The title bar's right-hand image (id iv_right), under the two names the screens use.
     */
    public ImageView titleRightImage;
    public ImageView rightIcon;

    public abstract int getLayoutId();

    public abstract void initViews();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must come first; without it the lookups below find nothing and the fields
        // stay null.
        setContentView(getLayoutId());
        titleText = findViewById(R.id.toolbar_title);
        // Both fields hold the same view, and both are null when the layout has no iv_right.
        titleRightImage = rightIcon = findViewById(R.id.iv_right);
        // Runs last, after the fields above are set.
        initViews();
    }

    public void setToolbarTitle(String title) {
        // Throws NullPointerException if the layout has no toolbar_title view.
        titleText.setText(title);
    }

    public void setTitleText(String title) {
        setToolbarTitle(title);
    }
}

package com.calsalix.toollib.fragment.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Base of the tool library's screens; each screen sets its own content.
 */
public class BaseActivity extends AppCompatActivity {
}

/*
 * Passes the beans up as an unmodifiable view: the base adapter cannot change the list, but the
 * caller's later changes still show through.
 */
package com.qg.keyswnfi.ui;

import com.qg.keyswnfi.bean.PhoneAttributeBean;

import java.util.ArrayList;
import java.util.Collections;

/**
 * The tool library's PhoneAttributeAdapter, built from the app's beans.
 */
public class PhoneAttributeAdapter extends com.calsalix.toollib.fragment.inner.adapter.PhoneAttributeAdapter {

    public PhoneAttributeAdapter(ArrayList<PhoneAttributeBean> attributes) {
        super(Collections.unmodifiableList(attributes));
    }
}

/*
 * Creates a toollib PhoneAttributeColumn with its name set; the inherited value stays at its
 * default until setValue fills it.
 */
package com.qg.keyswnfi.bean;

import toolkit.shared.base.app.features.model.PhoneAttributeColumn;

/**
 * A name/value column of a phone-details group; the value is filled in later.
 */
public class PhoneAttributeColumnBean extends PhoneAttributeColumn {

    public PhoneAttributeColumnBean(String name) {
        this.name = name;
    }

    public void setValue(String value) {
        this.value = value;
    }
}

/*
 * Lets the app build toollib PhoneAttribute groups with typed PhoneAttributeColumnBean columns.
 * The constructor stores the title in the inherited name, and setColumnBeans keeps the typed list
 * and the base's columns pointing at the same list.
 */
package com.qg.keyswnfi.bean;

import java.util.ArrayList;

import toolkit.shared.base.app.features.model.PhoneAttribute;

/**
 * A phone-details group as the app builds it: the toollib model with typed columns.
 */
public class PhoneAttributeBean extends PhoneAttribute {
    /**
     * Null until setColumnBeans is called.
     */
    public ArrayList<PhoneAttributeColumnBean> columnBeans;

    public PhoneAttributeBean(String title) {
        this.name = title;
    }

    public ArrayList<PhoneAttributeColumnBean> getColumnBeans() {
        return columnBeans;
    }

    public void setColumnBeans(ArrayList<PhoneAttributeColumnBean> columnBeans) {
        this.columnBeans = columnBeans;
        // Both fields hold the same list, so changes made through either are seen by the other.
        // Assigning columns alone would leave them out of step.
        this.columns = columnBeans;
    }
}

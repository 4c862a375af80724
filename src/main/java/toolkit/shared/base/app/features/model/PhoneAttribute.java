/*
 * Plain data with public fields; columns accepts a list of any PhoneAttributeColumn subtype.
 */
package toolkit.shared.base.app.features.model;

import java.util.List;

/**
 * One group of phone details: its title and its name/value columns.
 */
public class PhoneAttribute {
    public String name;
    public List<? extends PhoneAttributeColumn> columns;
}

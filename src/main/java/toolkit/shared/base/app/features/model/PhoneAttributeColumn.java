/*
 * Plain data: two public strings, both null until set.
 */
package toolkit.shared.base.app.features.model;

/**
 * One name/value column of a PhoneAttribute group.
 */
public class PhoneAttributeColumn {
    public String name;
    public String value;
}

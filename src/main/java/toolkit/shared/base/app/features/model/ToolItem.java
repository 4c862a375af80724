/*
 * Pairs a title with an icon resource id; both fields are public and can be reassigned after
 * construction.
 */
package toolkit.shared.base.app.features.model;

/**
 * One entry of the tools list: its title and icon.
 */
public class ToolItem {
    public String title;
    public int iconRes;

    public ToolItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}

/*
 * Plain data for one settings row: icon resource, title and dispatch action code.
 */
package app.settings.menu;

public final class SettingItem {
    public int iconResId;
    public String title;
    public String actionCode;
}

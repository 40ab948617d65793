/*
 * One menu row: label, icon resource id, and the action code the click listener switches on.
 */
package app.messages2;

public final class MenuEntry {
    public String label;
    public int iconRes;
    public int action;

    public MenuEntry(String label, int iconRes, int action) {
        this.label = label;
        this.iconRes = iconRes;
        this.action = action;
    }
}

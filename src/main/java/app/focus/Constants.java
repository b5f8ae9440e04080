/*
 * Fixes the pager positions of the six tabs' pages, and the preference key whose stored value
 * decides whether Menu, VOD and History may show.
 */
package app.focus;

public class Constants {
    // The pages' indexes in the pager, in the tab order
    public static final int PAGE_MENU = 0;
    public static final int PAGE_VOD = 1;
    public static final int PAGE_HISTORY = 2;
    public static final int PAGE_APPS = 3;
    public static final int PAGE_USER = 4;
    public static final int PAGE_SETTING = 5;

    // The stored account state; 0 lets Menu, VOD and History show their pages
    public static final String STATE_KEY = "state";
}

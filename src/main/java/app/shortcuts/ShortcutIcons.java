package app.shortcuts;

// Drawable resource ids of the shortcut icons.
public abstract class ShortcutIcons {
    /**
     * getIconRes picks one of these per MapObjectType, so each type it handles needs its own
     * entry.
     */
    public static int placeIcon         = 2131231044;
    public static int routeIcon         = 2131231045;
    public static int scheduleIcon      = 2131231046;
    public static int stopIcon          = 2131231047;
    public static int waysIcon          = 2131231048;
}

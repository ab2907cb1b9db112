package app.notify2;

public abstract class NotificationResources {
    // Android resource id
    public static int icon = 2131755011;
}

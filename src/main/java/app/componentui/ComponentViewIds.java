/*
 * Holds seven mutable static view resource IDs: back button, container, message, two buttons,
 * progress and title.
 */
package app.componentui;

public abstract class ComponentViewIds {
    public static int backButtonId = 2131362228;
    public static int containerId = 2131362574;
    public static int messageId = 2131362334;
    public static int primaryButtonId = 2131362336;
    public static int progressId = 2131362423;
    public static int secondaryButtonId = 2131362337;
    public static int titleId = 2131362285;
}

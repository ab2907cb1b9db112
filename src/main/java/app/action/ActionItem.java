/*
 * Declares an action with a display title and a run method.
 */
package app.action;

public interface ActionItem {
    String getTitle();
    void run();
}

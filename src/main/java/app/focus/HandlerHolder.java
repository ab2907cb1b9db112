/*
 * Returns the shared handler that provides no key.
 */
package app.focus;

public abstract class HandlerHolder {
    public static final KeyHandler defaultHandler() {
        return EmptyKeyHandler.INSTANCE;
    }
}

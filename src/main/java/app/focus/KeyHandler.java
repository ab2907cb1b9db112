/*
 * Contract for deciding whether a target provides a key: callers ask matches and call resolve only
 * after it returned true.
 */
package app.focus;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class KeyHandler {
    private KeyHandler() {
    }

    public /* synthetic */ KeyHandler(DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }

    public abstract boolean matches(Key key);

    public abstract Object resolve(Key key);
}

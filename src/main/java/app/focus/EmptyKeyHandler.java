/*
 * Stateless handler that provides no key. matches is false for every key, so a caller that checks
 * matches first, as KeyLookup.find does, never reaches resolve, which throws.
 */
package app.focus;

import kotlin.jvm.internal.Intrinsics;

public final class EmptyKeyHandler extends KeyHandler {
    public static final EmptyKeyHandler INSTANCE = new EmptyKeyHandler();

    private EmptyKeyHandler() {
        super(null);
    }

    @Override // app.focus.KeyHandler
    public boolean matches(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return false;
    }

    @Override // app.focus.KeyHandler
    public Object resolve(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        throw new IllegalStateException("");
    }
}

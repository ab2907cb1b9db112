/*
 * Provides exactly one key, the key of its current KeyEntry; setElement swaps the entry, and both
 * methods read it on each call.
 */
package app.focus;

import kotlin.jvm.internal.Intrinsics;

public final class SingleKeyHandler extends KeyHandler {
    private KeyEntry element;

    public SingleKeyHandler(KeyEntry keyEntry) {
        super(null);
        Intrinsics.checkNotNullParameter(keyEntry, "element");
        this.element = keyEntry;
    }

    @Override // app.focus.KeyHandler
    public boolean matches(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Keys are compared by identity, so only the very instance held by the entry matches.
        return key == this.element.getKey();
    }

    @Override // app.focus.KeyHandler
    public Object resolve(Key key) {
        Intrinsics.checkNotNullParameter(key, "key");
        // resolve repeats the match check, so calling it with any other key throws
        // IllegalStateException.
        if (key != this.element.getKey()) {
            throw new IllegalStateException("Check failed.");
        }
        return this.element.getValue();
    }

    public final void setElement(KeyEntry keyEntry) {
        Intrinsics.checkNotNullParameter(keyEntry, "<set-?>");
        this.element = keyEntry;
    }
}

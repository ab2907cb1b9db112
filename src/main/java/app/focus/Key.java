/*
 * Base for lookup keys, each holding a factory that gives its fallback value. The constructor is
 * private, so subclasses must use the marker constructor.
 */
package app.focus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class Key {
    private final Function0 factory;

    private Key(Function0 defaultFactory) {
        this.factory = defaultFactory;
    }

    public /* synthetic */ Key(Function0 defaultFactory, DefaultConstructorMarker defaultConstructorMarker) {
        this(defaultFactory);
    }

    public final Function0 getFactory() {
        return this.factory;
    }
}

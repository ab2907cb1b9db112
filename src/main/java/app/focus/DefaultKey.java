/*
 * Concrete Key that holds a non-null factory, which supplies the value when no provider matches.
 */
package app.focus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DefaultKey extends Key {
    public DefaultKey(Function0 defaultFactory) {
        super(defaultFactory, null);
        Intrinsics.checkNotNullParameter(defaultFactory, "defaultFactory");
    }
}

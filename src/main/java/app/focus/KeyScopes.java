/*
 * Each call returns a new DefaultKey, and handlers compare keys by identity, so two keys made from
 * one factory never match.
 */
package app.focus;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class KeyScopes {
    public static final DefaultKey create(Function0 defaultFactory) {
        Intrinsics.checkNotNullParameter(defaultFactory, "defaultFactory");
        return new DefaultKey(defaultFactory);
    }
}

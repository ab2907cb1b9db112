/*
 * Extras whose values can be set after creation, starting from a copy of another Extras' entries.
 */
package app.viewmodel2;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class MutableExtras extends Extras {
    public MutableExtras(Extras initialExtras) {
        Intrinsics.checkNotNullParameter(initialExtras, "initialExtras");
        // Entries are copied, not the map itself, so later writes here leave initialExtras
        // unchanged.
        getMap().putAll(initialExtras.getMap());
    }

    @Override
    public Object get(ExtrasKey key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return getMap().get(key);
    }

    public final void setValue(ExtrasKey key, Object value) {
        Intrinsics.checkNotNullParameter(key, "key");
        getMap().put(key, value);
    }

    public MutableExtras(Extras extras, int mask, DefaultConstructorMarker defaultConstructorMarker) {
        // Bit 1 of mask selects the default, so the no-argument constructor starts from Empty and
        // holds no entries.
        this((mask & 1) != 0 ? Empty.INSTANCE : extras);
    }

    public MutableExtras() {
        this(null, 1, null);
    }
}

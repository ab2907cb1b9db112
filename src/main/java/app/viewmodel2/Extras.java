/*
 * Base for a key-value bag read through get; subclasses decide the lookup, and the
 * insertion-ordered map is their shared store.
 */
package app.viewmodel2;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public abstract class Extras {
    private final Map map = new LinkedHashMap();

    public abstract Object get(ExtrasKey extrasKey);

    public final Map getMap() {
        return this.map;
    }

    /** Extras that hold no values. */
    public static final class Empty extends Extras {

        public static final Empty INSTANCE = new Empty();

        private Empty() {
        }

        @Override
        public Object get(ExtrasKey key) {
            Intrinsics.checkNotNullParameter(key, "key");
            return null;
        }
    }

    public interface ExtrasKey {
    }
}

/*
 * Holds one shared static WeakHashMap, created once when the class loads.
 */
package app.ads4;

import java.util.WeakHashMap;

public abstract class AdCache {

    public static final WeakHashMap cache;

    static {
        cache = new WeakHashMap<>();
    }
}

/*
 * Walks a PersistentLinkedSet in insertion order, starting from the first element and following
 * each node's next link through the map. It stops by counting returned elements against the map's
 * size and does not support removal.
 */
package app.persistent;

import java.util.ConcurrentModificationException;
import java.util.Iterator;
import java.util.Map;
import java.util.NoSuchElementException;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.markers.KMappedMarker;

public class PersistentSetIterator implements Iterator, KMappedMarker {
    private Object current;
    private final Map map;
    private int index;

    private final void ensureHasNext() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
    }

    @Override
    public boolean hasNext() {
        // Iteration ends after exactly map.size() elements, so the sentinel after the last element
        // is never looked up.
        return this.index < this.map.size();
    }

    @Override
    public Object next() {
        ensureHasNext();
        Object obj = this.current;
        this.index++;
        // A null lookup means the current element's key is no longer found in the map, which the
        // code reports as a changed hash code.
        Object obj2 = this.map.get(obj);
        if (obj2 != null) {
            this.current = ((PersistentNode) obj2).getNext();
            return obj;
        }
        throw new ConcurrentModificationException("Hash code of an element (" + obj + ") has changed after it was added to the persistent set.");
    }

    @Override
    public void remove() {
        // Removal always throws, because the set this iterator walks is read-only.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public PersistentSetIterator(Object obj, Map map2) {
        Intrinsics.h(map2, "map");
        this.current = obj;
        this.map = map2;
    }
}

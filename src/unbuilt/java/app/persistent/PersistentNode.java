/*
 * Holds one element's neighbours in PersistentLinkedSet: first is the previous element and last is
 * the next, with Unset.INSTANCE meaning none. Nodes are immutable, so withNext and withPrevious
 * return copies with one link changed.
 */
package app.persistent;

import app.collections.internal.Unset;

public final class PersistentNode {
    private final Object first;
    private final Object last;

    public final boolean hasNext() {
        // The check compares by identity with the Unset sentinel, so a null neighbour still counts
        // as present.
        return last != Unset.INSTANCE;
    }

    public final boolean hasPrevious() {
        return first != Unset.INSTANCE;
    }

    public final Object getNext() {
        return last;
    }

    public final Object getPrevious() {
        return first;
    }

    public final PersistentNode withNext(Object next) {
        return new PersistentNode(this.first, next);
    }

    public final PersistentNode withPrevious(Object previous) {
        return new PersistentNode(previous, this.last);
    }

    public PersistentNode() {
        this(Unset.INSTANCE, Unset.INSTANCE);
    }

    public PersistentNode(Object first) {
        this(first, Unset.INSTANCE);
    }

    public PersistentNode(Object first, Object last) {
        this.first = first;
        this.last = last;
    }

}

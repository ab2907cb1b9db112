/*
 * Implements an immutable set that keeps insertion order. For each element, a PersistentHashMap
 * stores a PersistentNode naming its previous and next elements, and the set also stores its first
 * and last elements. Adding links a new element after last; removing rewires the two neighbours of
 * the removed node. Iteration starts at first and follows next links through
 * PersistentSetIterator.
 */
package app.persistent;

import app.collections.PersistentSet;
import app.collections.hashmap.PersistentHashMap;
import app.collections.internal.Unset;

import java.util.Iterator;

import kotlin.collections.AbstractSet;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PersistentLinkedSet extends AbstractSet implements PersistentSet {
    public static final Companion Companion = new Companion((DefaultConstructorMarker) null);
    /**
     * Unset.INSTANCE marks first and last as absent in the shared empty set.
     */
    private static final PersistentLinkedSet EMPTY = new PersistentLinkedSet(Unset.INSTANCE, Unset.INSTANCE, PersistentHashMap.d.a());
    private final Object first;
    private final Object last;
    private final PersistentHashMap map;

    public static final PersistentLinkedSet emptyInstance() {
        return EMPTY;
    }

    @Override
    public PersistentSet add_2(Object obj) {
        PersistentSet persistentLinkedSet;
        // Adding an element that is already present returns this same set, so a duplicate never
        // changes the order.
        if (this.map.containsKey(obj)) {
            persistentLinkedSet = this;
        } else if (isEmpty()) {
            // The first element gets a node with neither previous nor next and becomes both first
            // and last.
            return new PersistentLinkedSet(obj, obj, this.map.p(obj, new PersistentNode()));
        } else {
            // Otherwise the current last's node gets the new element as its next, and the new node
            // records last2 as its previous. For example, adding c to [a, b] points b's node at c,
            // gives c a node with previous b, and makes c the new last.
            Object last2 = this.last;
            Object obj2 = this.map.get(last2);
            Intrinsics.e(obj2);
            return new PersistentLinkedSet(this.first, obj, this.map.p(last2, ((PersistentNode) obj2).withNext(obj)).p(obj, new PersistentNode(last2)));
        }
        return persistentLinkedSet;
    }

    @Override
    public boolean contains(Object obj) {
        return this.map.containsKey(obj);
    }

    @Override
    public int e() {
        // Size equals the map's size, since the map has one entry per element.
        return this.map.size();
    }
    @Override
    public Iterator iterator() {
        return new PersistentSetIterator(this.first, this.map);
    }

    @Override
    public PersistentSet remove_2(Object obj) {
        PersistentNode node = (PersistentNode) this.map.get(obj);
        // Removing an element that is not present returns this same set.
        if (node == null) {
            return this;
        }
        PersistentHashMap q = this.map.q(obj);
        // Example: removing b from [a, b, c] gives a's node next c and c's node previous a, while
        // first and last stay a and c.
        if (node.hasPrevious()) {
            Object obj2 = q.get(node.getPrevious());
            Intrinsics.e(obj2);
            q = q.p(node.getPrevious(), ((PersistentNode) obj2).withNext(node.getNext()));
        }
        if (node.hasNext()) {
            Object obj3 = q.get(node.getNext());
            Intrinsics.e(obj3);
            q = q.p(node.getNext(), ((PersistentNode) obj3).withPrevious(node.getPrevious()));
        }
        // x ^ true is logical negation. Removing a head makes its next the new first, and removing
        // a tail makes its previous the new last. Removing the only element leaves both as
        // Unset.INSTANCE.
        return new PersistentLinkedSet(node.hasPrevious() ^ true ? node.getNext() : this.first, node.hasNext() ^ true ? node.getPrevious() : this.last, q);
    }

    public PersistentLinkedSet(Object obj, Object obj2, PersistentHashMap hashMap) {
        Intrinsics.h(hashMap, "hashMap");
        this.first = obj;
        this.last = obj2;
        this.map = hashMap;
    }

    public static final class Companion{
        private Companion() {}

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final PersistentSet getEmpty(){
            return PersistentLinkedSet.emptyInstance();
        }
    }

}

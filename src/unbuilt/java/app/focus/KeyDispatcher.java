/*
 * Batches key changes from element nodes and notifies the nodes below them that read those keys.
 * register, unregister and registerDetached queue a node and key in paired vectors and ask the
 * owner for one callback. processChanges then walks below each still-attached node with
 * collectTargets, gathers the affected targets into one set, and notifies each target once.
 */
package app.focus;

import collection.ObjectVector;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import node.CardFormViewModel;
import node.ElementNode;
import node.NodeKinds;
import node.NodeOwner;
import node.NodeTraversal;

import ui.UiModifier;

public final class KeyDispatcher {
    /**
     * changedEntries pairs index by index with detachedKeys, as changedNodes does with
     * changedKeys; the two vectors of a pair must be added to and cleared together.
     */
    private final ObjectVector changedEntries;
    private final ObjectVector changedKeys;
    private final ObjectVector changedNodes;
    private final ObjectVector detachedKeys;
    private final NodeOwner owner;
    /**
     * True while a callback is pending, so any number of changes before it shares one pass.
     */
    private boolean scheduled;

    final class ScheduleUpdateAction extends Lambda implements Function0 {
        ScheduleUpdateAction() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public Object invoke() {
            process();
            return Unit.INSTANCE;
        }

        public final void process() {
            KeyDispatcher.this.processChanges();
        }
    }

    public KeyDispatcher(NodeOwner nodeOwner) {
        Intrinsics.checkNotNullParameter(nodeOwner, "owner");
        this.owner = nodeOwner;
        this.changedNodes = new ObjectVector(new ElementNode[16], 0);
        this.changedKeys = new ObjectVector(new Key[16], 0);
        this.changedEntries = new ObjectVector(new CardFormViewModel[16], 0);
        this.detachedKeys = new ObjectVector(new Key[16], 0);
    }

    // Walks the subtree below the node and collects the consumers that read the key;
    // a subtree is skipped once a target in it provides the key itself.
    private final void collectTargets(UiModifier.Node node, Key key, Set<KeyTarget> set) {
        boolean notMatched;
        int localsMask = NodeKinds.mask(32);
        // The walk needs an attached starting node and throws IllegalStateException otherwise.
        if (!node.getNode().isAttached()) {
            throw new IllegalStateException("Check failed.");
        }
        ObjectVector stack = new ObjectVector(new UiModifier.Node[16], 0);
        // The start node itself is never examined: the walk begins at its child in the chain, or
        // at the children NodeTraversal pushes when it has none.
        UiModifier.Node firstChild = node.getNode().getChild();
        if (firstChild == null) {
            NodeTraversal.pushChildren(stack, node.getNode());
        } else {
            stack.add(firstChild);
        }
        outer:
        while (stack.isNotEmpty()) {
            UiModifier.Node current = (UiModifier.Node) stack.removeAt(stack.size() - 1);
            // A chain whose aggregate kind set lacks localsMask holds no relevant node, so only
            // its children are pushed.
            if ((current.getAggregateChildKindSet() & localsMask) != 0) {
                for (UiModifier.Node child = current; child != null; child = child.getChild()) {
                    if ((child.getKindSet() & localsMask) != 0) {
                        if (child instanceof KeyTarget) {
                            KeyTarget keyTarget = (KeyTarget) child;
                            if (keyTarget instanceof ElementNode) {
                                ElementNode elementNode = (ElementNode) keyTarget;
                                // A target is collected when its element is Dispatchable and it
                                // has read this key, even if it also provides that key.
                                if ((elementNode.getElement() instanceof Dispatchable) && elementNode.getReadKeys().contains(key)) {
                                    set.add(keyTarget);
                                }
                            }
                            notMatched = !keyTarget.getHandler().matches(key);
                        } else {
                            notMatched = true;
                        }
                        // A node whose handler matches provides the key to everything below it, so
                        // that branch ends without pushing children; an inner provider of the same
                        // key hides its readers from this change.
                        if (!notMatched) {
                            continue outer;
                        }
                    }
                }
            }
            NodeTraversal.pushChildren(stack, current);
        }
    }

    /**
     * Queues the change and schedules processing; calls made before the callback all fall into the
     * same pass.
     */
    public final void register(ElementNode node, Key key) {
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(key, "key");
        this.changedNodes.add(node);
        this.changedKeys.add(key);
        scheduleUpdate();
    }

    public final void scheduleUpdate() {
        // Only the first call after a pass posts a callback; later calls just add to the queues.
        if (!this.scheduled) {
            this.scheduled = true;
            this.owner.scheduleCallback(new ScheduleUpdateAction());
        }
    }

    public final void registerDetached(ElementNode node, Key key) {
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(key, "key");
        // Stores the element's layout node rather than the element, so the later walk starts from
        // that layout node's head.
        this.changedEntries.add(NodeTraversal.requireLayoutNode(node));
        this.detachedKeys.add(key);
        scheduleUpdate();
    }

    public final void processChanges() {
        // Cleared first, so changes queued during this pass, including from notifyKeyChanged,
        // schedule a new callback.
        this.scheduled = false;
        // The set removes duplicates, so a target reached from several changes is notified once.
        HashSet hashSet = new HashSet();
        ObjectVector entries = this.changedEntries;
        int entryCount = entries.size();
        if (entryCount > 0) {
            Object[] entryItems = entries.getContent();
            int i = 0;
            do {
                CardFormViewModel layoutNode = (CardFormViewModel) entryItems[i];
                Key key = (Key) this.detachedKeys.getContent()[i];
                // A detached entry is skipped when its layout node's head is no longer attached.
                if (layoutNode.getNodes().getHead().isAttached()) {
                    collectTargets(layoutNode.getNodes().getHead(), key, hashSet);
                }
                i++;
            } while (i < entryCount);
        }
        this.changedEntries.clear();
        this.detachedKeys.clear();
        ObjectVector nodes = this.changedNodes;
        int nodeCount = nodes.size();
        if (nodeCount > 0) {
            Object[] nodeItems = nodes.getContent();
            int i2 = 0;
            do {
                UiModifier.Node changedNode = (ElementNode) nodeItems[i2];
                Key key2 = (Key) this.changedKeys.getContent()[i2];
                if (changedNode.isAttached()) {
                    collectTargets(changedNode, key2, hashSet);
                }
                i2++;
            } while (i2 < nodeCount);
        }
        // Both queues are empty before any notification runs, so changes queued by
        // notifyKeyChanged wait for the next pass.
        this.changedNodes.clear();
        this.changedKeys.clear();
        // Every target is collected before any is notified, in the set's iteration order rather
        // than the order of registration.
        Iterator it = hashSet.iterator();
        while (it.hasNext()) {
            ((ElementNode) it.next()).notifyKeyChanged();
        }
    }

    /**
     * Queues exactly as register does, so removing a provider also starts a walk from that node
     * for the key.
     */
    public final void unregister(ElementNode node, Key key) {
        Intrinsics.checkNotNullParameter(node, "node");
        Intrinsics.checkNotNullParameter(key, "key");
        this.changedNodes.add(node);
        this.changedKeys.add(key);
        scheduleUpdate();
    }
}

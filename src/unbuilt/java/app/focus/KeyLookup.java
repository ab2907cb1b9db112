/*
 * Finds the value a key has at a target by searching providers above it, and supplies a handler
 * that provides no key.
 */
package app.focus;

import kotlin.jvm.internal.Intrinsics;

import node.CardFormViewModel;
import node.NodeKinds;
import node.NodeTraversal;

import ui.UiModifier;

public abstract class KeyLookup {
    // Searches the ancestors for the nearest target that provides the key,
    // falling back to the key's default factory.
    public static final Object find(KeyTarget keyTarget, Key key) {
        Intrinsics.checkNotNullParameter(key, "<this>");
        // The target must be attached; a detached one fails here with IllegalArgumentException.
        if (!keyTarget.getNode().isAttached()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        int localsMask = NodeKinds.mask(32);
        if (!keyTarget.getNode().isAttached()) {
            throw new IllegalStateException("Check failed.");
        }
        // The search starts at the parent, so a target never resolves a key from its own handler.
        UiModifier.Node current = keyTarget.getNode().getParent();
        CardFormViewModel layoutNode = NodeTraversal.requireLayoutNode(keyTarget);
        while (layoutNode != null) {
            // A layout node whose aggregate kind set lacks localsMask has no provider, so its
            // chain is skipped.
            if ((layoutNode.getNodes().getHead().getAggregateChildKindSet() & localsMask) != 0) {
                while (current != null) {
                    if ((current.getKindSet() & localsMask) != 0 && (current instanceof KeyTarget)) {
                        KeyTarget provider = (KeyTarget) current;
                        // The first match wins, so the nearest provider hides any farther provider
                        // of the same key.
                        if (provider.getHandler().matches(key)) {
                            return provider.getHandler().resolve(key);
                        }
                    }
                    current = current.getParent();
                }
            }
            layoutNode = layoutNode.getParentNode();
            // Moving up one layout node restarts the walk at that node's tail; past the root,
            // layoutNode is null and the loop ends.
            current = (layoutNode != null && layoutNode.getNodes() != null) ? layoutNode.getNodes().getTail() : null;
        }
        // Reached only when no provider matched; the factory runs again on each such lookup.
        return key.getFactory().invoke();
    }

    /**
     * Returns the shared empty handler, whatever the target.
     */
    public static final KeyHandler handlerFor(KeyTarget keyTarget) {
        return EmptyKeyHandler.INSTANCE;
    }
}

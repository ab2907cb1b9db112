/*
 * Node holder that can provide key values and exposes the handler that decides which key it
 * provides.
 */
package app.focus;

import node.NodeHolder;

public interface KeyTarget extends KeyValueProvider, NodeHolder {
    KeyHandler getHandler();
}

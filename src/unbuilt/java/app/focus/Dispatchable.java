/*
 * Modifier element that can receive dispatch with a KeyValueProvider; KeyDispatcher collects only
 * targets whose element has this type.
 */
package app.focus;

import ui.UiModifier;

public interface Dispatchable extends UiModifier.Element {
    void dispatch(KeyValueProvider keyProvider);
}

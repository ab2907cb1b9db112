/*
 * Element that supplies a DefaultKey and the value it provides; SingleKeyHandler reads both.
 */
package app.focus;

import ui.UiModifier;

public interface KeyEntry extends UiModifier.Element {
    DefaultKey getKey();

    Object getValue();
}

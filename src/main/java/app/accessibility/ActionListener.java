/*
 * Callback contract for actions raised in the context of a view, with the kind of action given as
 * one of the nested ActionKind subtypes.
 */
package app.accessibility;

import android.view.View;

public interface ActionListener {

    /**
     * Abstract and memberless, so any kind passed in is an instance of a subclass.
     */
    abstract class ActionKind {}

    abstract class ActionKindB extends ActionKind {}
    abstract class ActionKindC extends ActionKind {}
    abstract class ActionKindD extends ActionKind {}
    abstract class ActionKindE extends ActionKind {}
    abstract class ActionKindF extends ActionKind {}
    abstract class ActionKindG extends ActionKind {}
    abstract class ActionKindH extends ActionKind {}

    /**
     * Called when an action occurs in context of {@code view}.
     */
    boolean onAction(View view, final ActionKind kind);

}

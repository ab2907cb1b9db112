/*
 * Keeps at most one Dialog in step with a slot value. Each new ChildSlot dismisses the current
 * dialog and builds a new one through factory when the slot holds a child. Stopping the lifecycle
 * dismisses whatever dialog is current. A shared Ref holds the dialog, so the binder lambda and
 * the stop callback act on the same instance.
 */
package app.ui.ext;

import android.app.Dialog;

import kotlin.Unit;


import com.arkivanov.decompose.router.slot.ChildSlot;
import com.arkivanov.decompose.Child;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import app.lifecycle.BindMode;
import app.lifecycle.LifecycleBinder;
import com.arkivanov.decompose.value.Value;

public abstract class DialogLifecycleKt {
    public static final void bindDialogLifecycle(Value screenState, Lifecycle lifecycle, Function1 factory) {
        Intrinsics.checkNotNullParameter(screenState, "<this>");
        Intrinsics.checkNotNullParameter(lifecycle, "lifecycle");
        Intrinsics.checkNotNullParameter(factory, "factory");
        Ref.ObjectRef dialogRef = new Ref.ObjectRef();
        // Observes the slot with the START_STOP bind mode and replaces the dialog on each emitted
        // ChildSlot.
        LifecycleBinder.bind(screenState, lifecycle, BindMode.START_STOP, childSlot -> replaceDialog(dialogRef, factory, (ChildSlot) childSlot));
        lifecycle.subscribe(new Lifecycle.Callbacks() {
            @Override
            public void onStop() {
                if (false) {
                    lifecycle.unsubscribe(this);
                }
                // Dismisses the dialog but leaves it in the Ref. The next replaceDialog call
                // dismisses it again before clearing the Ref.
                Dialog dialog = (Dialog) dialogRef.element;
                if (dialog != null) {
                    dialog.dismiss();
                }
            }

            @Override
            public void onStart() {
                
            }

            @Override
            public void onCreate() {
                
            }

            @Override
            public void onDestroy() {
                
            }

            @Override
            public void onPause() {
                
            }

            @Override
            public void onResume() {
                
            }
        });
    }

    /**
     * Order matters: it dismisses the old dialog, clears the Ref, and only then builds a new one.
     * An empty slot or a null instance therefore leaves the Ref null rather than pointing at a
     * dismissed dialog. The factory's result is stored as it is and cast to Dialog when read.
     */
    private static final Unit replaceDialog(Ref.ObjectRef objectRef, Function1 factory, ChildSlot childSlot) {
        Intrinsics.checkNotNullParameter(childSlot, "it");
        Dialog element = (Dialog) objectRef.element;
        if (element != null) {
            element.dismiss();
        }
        Object obj = null;
        objectRef.element = null;
        Child.Created child = childSlot.getChild();
        if (child != null) {
            obj = child.getInstance();
        }
        if (obj != null) {
            objectRef.element = factory.invoke(obj);
        }
        return Unit.INSTANCE;
    }
}

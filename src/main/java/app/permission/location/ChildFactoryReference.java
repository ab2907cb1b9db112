/*
 * Adapts the component's private childFactory to the two-argument function type the slot API
 * takes: invoke casts its arguments and calls invokeChildFactory, which rejects nulls and forwards
 * to the component's static bridge.
 */
package app.permission.location;

import app.dialog.DialogComponent;

import com.arkivanov.decompose.ComponentContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class ChildFactoryReference extends FunctionReferenceImpl implements Function2 {
    ChildFactoryReference(Object receiver) {
        // Arity 2 and the receiver bind this reference to one component instance; the name and
        // signature strings serve as reference metadata, while the call itself goes through
        // invoke.
        super(2, receiver, LocationPermissionComponent.class, "childFactory", "childFactory(Lkotlin/Unit;Lcom/arkivanov/decompose/ComponentContext;)Lcom/fenlazo/shared/feature/core/api/dialog/DialogComponent;", 0);
    }

    public final DialogComponent invokeChildFactory(Unit spec, ComponentContext context) {
        Intrinsics.checkNotNullParameter(spec, "p0");
        Intrinsics.checkNotNullParameter(context, "p1");
        return LocationPermissionComponent.accessChildFactory((LocationPermissionComponent) receiver, spec, context);
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        return invokeChildFactory((Unit) p0, (ComponentContext) p1);
    }
}

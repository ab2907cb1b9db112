/*
 * Adapts a RouteComponent into a zero-argument Kotlin function: invoke() calls back() on the held
 * receiver and returns Unit, so a toolbar button can trigger navigation.
 */
package app.elvivel;

import app.route3.RouteComponent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class BackAction extends FunctionReferenceImpl implements Function0 {
    BackAction(Object obj) {
        super(0, obj, RouteComponent.class, "back", "back()V", 0);
    }

    @Override
    public Object invoke() {
        back();
        return Unit.INSTANCE;
    }

    public final void back() {
        ((RouteComponent) this.receiver).back();
    }
}

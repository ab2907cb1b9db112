/*
 * Adapts MenuScreen's press handling to a one-argument function. invoke casts its argument to
 * MenuEvent, checks that it is non-null, and passes it with the bound screen to
 * MenuScreen.handleMenuPress before returning Unit. MenuScreen creates one of these bound to
 * itself for its content.
 */
package city.menu;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class MenuPressHandler extends FunctionReferenceImpl implements Function1 {
    MenuPressHandler(Object existingInstance) {
        super(1, existingInstance, MenuScreen.class, "onMenuPress", "onMenuPress(Lcom/fenlazo/shared/feature/city/menu/impl/MenuEvent;)V", 0);
    }

    public void onMenuEvent(MenuEvent p) {
        Intrinsics.checkNotNullParameter(p, "p0");
        // The bound receiver is the MenuScreen given to the constructor, so the cast holds.
        MenuScreen.handleMenuPress((MenuScreen) receiver, p);
    }

    @Override
    public Object invoke(Object p1) {
        this.onMenuEvent((MenuEvent)p1);
        return Unit.INSTANCE;
    }
}

package city.menu;

import dg.L_2;

import rg.l_2;

import sg.q_2;
import sg.t_2;

/**
 * Function object of arity one bound to a MenuScreen; it forwards each event to that screen's
 * onMenuPress.
 */
final class MenuPressHandler extends q_2 implements l_2 {
    MenuPressHandler(Object existingInstance) {
        super(1, existingInstance, MenuScreen.class, "onMenuPress", "onMenuPress(Lcom/fenlazo/shared/feature/city/menu/impl/MenuEvent;)V", 0);
    }

    public void onMenuEvent(MenuEvent p) {
        t_2.h(p, "p0");
        // The bound receiver b is the MenuScreen given to the constructor, so the cast holds.
        MenuScreen.handleMenuPress((MenuScreen) b, p);
    }

    @Override
    public Object M(Object p1) {
        this.onMenuEvent((MenuEvent)p1);
        return L_2.a;
    }
}

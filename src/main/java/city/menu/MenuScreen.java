/*
 * Assembles the city menu screen. It forwards every ComponentContext member to the wrapped context
 * and obtains one MenuComponent store from the instance keeper. A toolbar and a content component
 * are built in child contexts and share that store. Menu presses from either child first close the
 * MapListener given through addListener, if any, and then hand the MenuEvent to openScreen. A back
 * from the content closes the same way and then sends Contact to the store; reset only tells the
 * listener it is ready.
 */
package city.menu;

import app.map.api.MapDelegate;
import app.toolbar.ToolbarComponent;
import app.menu.toolbar.DefaultMenuToolbarComponent;
import app.ui.alert.AlertController;

import com.arkivanov.essenty.lifecycle.Lifecycle;

import kotlin.Unit;

import com.arkivanov.decompose.ComponentContext;
import com.arkivanov.decompose.ComponentContextExtKt;
import com.arkivanov.decompose.ComponentContextFactory;
import com.arkivanov.essenty.instancekeeper.InstanceKeeper;
import com.arkivanov.essenty.statekeeper.StateKeeper;
import com.arkivanov.mvikotlin.core.instancekeeper.InstanceKeeperExtKt;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Reflection;
import kotlin.jvm.internal.Intrinsics;

import com.arkivanov.essenty.backhandler.BackHandler;


public final class MenuScreen implements MapDelegate, ComponentContext {
    private final ComponentContext context;
    private final int cityId;
    private final Function0 onExit;
    private final Function0 openChoose;
    private final Function1 openScreen;
    private final MenuComponent viewModel;

    private final ToolbarComponent toolbar;
    private final AlertController content;

    /**
     * Null until addListener is called; a later call replaces the earlier listener, and reset and
     * closeMenu skip it while it is null.
     */
    private MapListener controller;

    public MenuScreen(ComponentContext context, int cityId, Function0 onExit, Function0 openChoose, Function1 openScreen) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(onExit, "onExit");
        Intrinsics.checkNotNullParameter(openChoose, "openChoose");
        Intrinsics.checkNotNullParameter(openScreen, "openScreen");
        this.context = context;
        this.cityId = cityId;
        this.onExit = onExit;
        this.openChoose = openChoose;
        this.openScreen = openScreen;

        // getStore returns the store already kept in this instance keeper or creates one through
        // createViewModel, so a re-created screen reuses the same store; the factory reads cityId,
        // which is assigned above.
        this.viewModel = (MenuComponent) InstanceKeeperExtKt.getStore(getInstanceKeeper(), Reflection.typeOf(MenuComponent.class), () -> createViewModel());

        // The child keys toolbar and content must differ, since a parent cannot hold two children
        // under one key; login goes through onLoginClick and closes the listener, while openChoose
        // is passed straight through without closing it.
        this.toolbar = new DefaultMenuToolbarComponent((ComponentContext) ComponentContextExtKt.childContext(this, "toolbar", null), this.viewModel, () -> onLoginClick(), openChoose);
        // onExit is passed unwrapped, so exiting does not close the listener; presses arrive
        // through a MenuPressHandler bound to this screen.
        this.content = new menu.component.MenuComponent((ComponentContext) ComponentContextExtKt.childContext(this, "content", null), cityId, this.viewModel, onExit, () -> onContentBack(), new MenuPressHandler(this));
    }

    /**
     * Static entry that MenuPressHandler uses to reach the private onMenuPress.
     */
    public static final void handleMenuPress(MenuScreen screen, MenuEvent event) {
        screen.onMenuPress(event);
    }

    @Override
    public ToolbarComponent getMapView() {
        return this.toolbar;
    }

    @Override
    public AlertController getController() {
        return content;
    }

    @Override
    public void addListener(MapListener controller) {
        Intrinsics.checkNotNullParameter(controller, "controller");
        this.controller = controller;
    }

    @Override
    public void reset() {
        MapListener controller = this.controller;
        if (controller != null) {
            controller.onReady();
        }
    }

    private final MenuComponent createViewModel() {
        return new MenuStoreFactory(cityId).newStore();
    }

    private final Unit onLoginClick() {
        this.onMenuPress(MenuEvent.LOGIN);
        return Unit.INSTANCE;
    }

    private final void onMenuPress(MenuEvent event) {
        // The listener is closed before openScreen runs, so the next screen opens with the menu
        // already closed.
        this.closeMenu(() -> showScreen(event));
    }

    private final Unit showScreen(MenuEvent event) {
        openScreen.invoke(event);
        return Unit.INSTANCE;
    }

    // Closes the attached controller, if any, before running the action.
    private final void closeMenu(Function0 action) {
        MapListener controller = this.controller;
        if (controller != null) {
            controller.close();
        }
        action.invoke();
    }

    private final Unit onContentBack() {
        // Closes the listener first, then sends Contact; nothing goes through openScreen on this
        // path.
        this.closeMenu(() -> sendContact());
        return Unit.INSTANCE;
    }

    private final Unit sendContact() {
        viewModel.accept(MenuComponent.Event.Contact.INSTANCE);
        return Unit.INSTANCE;
    }

    /**
     * This getter and the ones below forward unchanged to the wrapped context.
     */
    @Override
    public StateKeeper getStateKeeper() {
        return context.getStateKeeper();
    }

    @Override
    public BackHandler getBackHandler() {
        return context.getBackHandler();
    }

    @Override
    public Lifecycle getLifecycle() {
        return context.getLifecycle();
    }

    @Override
    public InstanceKeeper getInstanceKeeper() {
        return context.getInstanceKeeper();
    }

    @Override
    public ComponentContextFactory getComponentContextFactory() {
        return context.getComponentContextFactory();
    }
}

package app.ui.stack;

/**
 * The name the city screen's view builder (app/drawer/DrawerViewFactory) calls the transport-card
 * screen's view builder by: StackViews.createComponentView is ComponentViewKt.createComponentView.
 */
public abstract class StackViews extends ComponentViewKt {
}

/*
 * Builds the navigation bar view for a NavBarComponent: a toolbar holding a menu button, a title
 * and a choose button. Taps on the buttons reach the component's menu() and choose() through small
 * function-reference adapters. The choose button's visibility follows the component's state Value,
 * which is bound against the host's lifecycle.
 */
package ui.navbar;

import android.view.View;
import android.widget.ImageButton;

import app.host.HostViewContext;
import app.registry.ConstantRegistry;
import app.registry.FieldRegistry;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import navbar.NavBarComponent;

import app.lifecycle.LifecycleBinder;

import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarContent;
import app.toolbar.ToolbarFactory;
import app.toolbar.ToolbarTitle;

public abstract class NavBarViews {

    /**
     * chooseButton is created before the toolbar because the same instance must both be bound to
     * the state and be placed in the toolbar. The returned View is whatever ToolbarFactory.create
     * builds.
     */
    public static final View createBar(HostViewContext context, NavBarComponent component) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(component, "component");

        // Bound reference to NavBarComponent.choose()
        final class ChooseReference extends FunctionReferenceImpl implements Function0 {
            /**
             * The component is kept as the receiver, so invoke calls choose() on the exact
             * instance passed to createBar and then returns Unit.
             */
            ChooseReference(Object receiver) {
                super(0, receiver, NavBarComponent.class, "choose", "choose()V", 0);
            }

            @Override
            public Object invoke() {
                invokeChoose();
                return Unit.INSTANCE;
            }

            public final void invokeChoose() {
                ((NavBarComponent) this.receiver).choose();
            }
        }

        ImageButton chooseButton = ToolbarConfig.button(
            context,
            ConstantRegistry.INSTANCE.chooseIcon(),
            new ChooseReference(component)
        );

        // Each state value is cast to Boolean before use, so the state must hold a Boolean. Any
        // other type fails with ClassCastException, and a null fails when it is unboxed.
        LifecycleBinder.bind(
            component.getState(),
            context.getLifecycle(),
            null,
            value -> applyVisibility(chooseButton, (Boolean) value));

        // Bound reference to NavBarComponent.menu()
        final class MenuReference extends FunctionReferenceImpl implements Function0 {
            MenuReference(Object receiver) {
                super(0, receiver, NavBarComponent.class, "menu", "menu()V", 0);
            }

            @Override
            public Object invoke() {
                invokeMenu();
                return Unit.INSTANCE;
            }

            public final void invokeMenu() {
                ((NavBarComponent) this.receiver).menu();
            }
        }

        return ToolbarFactory.create(
            context,
            ToolbarContent.create(context,
                ToolbarConfig.button(
                    context,
                    ConstantRegistry.INSTANCE.menuIcon(),
                    new MenuReference(component)
                ),
                ToolbarTitle.create(context, FieldRegistry.INSTANCE.title()),
                chooseButton
            )
        );
    }

    /**
     * True gives View.VISIBLE (0) and false gives View.GONE (8), so a hidden button also takes up
     * no layout space.
     */
    private static final Unit applyVisibility(ImageButton $this$applyVisibility, boolean show) {
        $this$applyVisibility.setVisibility(show ? 0 : 8);
        return Unit.INSTANCE;
    }
}

/*
 * Builds a toolbar view holding, in this order, a menu icon button, the title text and an options
 * icon button. Each button gets a Kotlin function-reference object bound to the same
 * ToolbarComponent, so taps call menu() or options() on it.
 */
package app.ui.screens;

import android.view.View;

import app.host.HostViewContext;
import app.registry.ConstantRegistry;
import app.registry.FieldRegistry;

import components.ToolbarComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarContent;
import app.toolbar.ToolbarFactory;
import app.toolbar.ToolbarTitle;

public abstract class OptionsMenuKt {
    public static final View createOptionsMenu(HostViewContext hostViewContext, final ToolbarComponent toolbarComponent) {
        // Stands in for ToolbarComponent::menu. Arity 0, the receiver, the owner class, the name
        // and the signature go to FunctionReferenceImpl, and invoke() calls menu() and returns
        // Unit for Function0.
        final class MenuAction extends FunctionReferenceImpl implements Function0 {
            MenuAction(Object obj) {
                super(0, obj, ToolbarComponent.class, "menu", "menu()V", 0);
            }

            @Override
            public Object invoke() {
                openMenu();
                return Unit.INSTANCE;
            }

            public final void openMenu() {
                ((ToolbarComponent) this.receiver).menu();
            }
        }

        // Same shape as MenuAction, but bound to options().
        final class OptionsAction extends FunctionReferenceImpl implements Function0 {
            OptionsAction(Object obj) {
                super(0, obj, ToolbarComponent.class, "options", "options()V", 0);
            }

            @Override
            public Object invoke() {
                openOptions();
                return Unit.INSTANCE;
            }

            public final void openOptions() {
                ((ToolbarComponent) this.receiver).options();
            }
        }

        // Both icons come from this registry; only the title comes from FieldRegistry.
        ConstantRegistry cr = ConstantRegistry.INSTANCE;

        return ToolbarFactory.create(hostViewContext, ToolbarContent.create(hostViewContext,
                ToolbarConfig.button(hostViewContext, cr.menuIcon(), new MenuAction(toolbarComponent)),
                ToolbarTitle.create(hostViewContext, FieldRegistry.INSTANCE.titleText()),
                ToolbarConfig.button(hostViewContext, cr.optionsIcon(), new OptionsAction(toolbarComponent))));
    }
}

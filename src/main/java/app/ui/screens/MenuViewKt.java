/*
 * Builds a vertical screen layout with a toolbar and an empty placeholder view. createMenuView
 * asks HostViewContexts.addInflatedView for the toolbar first and the placeholder second, and each
 * child is made by a lambda from the HostViewContext that lambda receives. The toolbar holds a
 * menu icon button and the title text, and the button forwards taps to MenuComponent.menu().
 */
package app.ui.screens;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.host.HostViewContext;
import app.host.HostViewContexts;
import app.registry.ConstantRegistry;
import app.registry.FieldRegistry;

import components.MenuComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.toolbar.ToolbarConfig;
import app.toolbar.ToolbarContent;
import app.toolbar.ToolbarFactory;
import app.toolbar.ToolbarTitle;

import placeholder.EmptyViewFactory;

public abstract class MenuViewKt {
    private static final View createMenuItem(HostViewContext hostViewContext, final MenuComponent menuComponent) {
        // A Kotlin function-reference object for MenuComponent::menu. The super call records arity
        // 0, the receiver, the owner class, the name and the JVM signature. invoke() calls menu()
        // on that receiver and returns Unit, as Function0 requires.
        final class MenuAction extends FunctionReferenceImpl implements Function0 {
            MenuAction(Object obj) {
                super(0, obj, MenuComponent.class, "menu", "menu()V", 0);
            }

            @Override
            public Object invoke() {
                openMenu();
                return Unit.INSTANCE;
            }

            public final void openMenu() {
                ((MenuComponent) receiver).menu();
            }
        }

        // The button action and the title go into ToolbarContent, which ToolbarFactory wraps into
        // the returned view. The icon comes from ConstantRegistry and the title from
        // FieldRegistry.
        return ToolbarFactory.create(hostViewContext, ToolbarContent.create(hostViewContext,
                ToolbarConfig.button(hostViewContext, ConstantRegistry.INSTANCE.menuIcon(), new MenuAction(menuComponent)),
                ToolbarTitle.create(hostViewContext, FieldRegistry.INSTANCE.titleText())));
    }

    public static final View createMenuView(HostViewContext hostViewContext, final MenuComponent tripsComponent) {
        LinearLayout linearLayout = new LinearLayout(
                HostViewContexts.contextOf(hostViewContext));
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.VERTICAL);

        HostViewContexts.addInflatedView(hostViewContext, linearLayout,
                hostViewContext2 -> createMenuItemChild(
                        tripsComponent, (HostViewContext) hostViewContext2));

        HostViewContexts.addInflatedView(hostViewContext, linearLayout,
                hostViewContext2 -> createPlaceholderChild((HostViewContext) hostViewContext2));

        return linearLayout;
    }

    private static final View createMenuItemChild(MenuComponent menuComponent, HostViewContext hostViewContext) {
        return createMenuItem(hostViewContext, menuComponent);
    }

    private static final View createPlaceholderChild(HostViewContext hostViewContext) {
        return EmptyViewFactory.create(hostViewContext);
    }
}

/*
 * Inflates the floating menu bar and connects it to a NavigationComponent and to the app-wide top
 * inset. Two bindings on the host lifecycle push data into the view: the inset stream sets the
 * root's top padding, and the component state sets two activated flags and the visibility and
 * rotation of one button. Six click listeners forward taps to the component. One of them passes
 * the tapped view and the component's more menu to ButtonRowKt.bind instead of calling a component
 * method.
 */
package app.ui.widget;

import app.ui.common.ButtonRowKt;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.navigation.NavigationComponent;

import kotlin.Unit;

import app.binding4.FabMenuBinding;

import app.host.HostViewContext;
import app.host.HostViewContexts;

import schedulers.AppSchedulers;

import app.lifecycle.LifecycleBinder;

import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationBarKt {
    public static final View createNavigationBar(HostViewContext hostViewContext, NavigationComponent navigationComponent) {
        Intrinsics.checkNotNullParameter(hostViewContext, "<this>");
        Intrinsics.checkNotNullParameter(navigationComponent, "component");
        FabMenuBinding inflate = FabMenuBinding.inflate(HostViewContexts.inflaterOf(hostViewContext), hostViewContext.getParent(), false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(...)");
        // The inset comes from the shared AppSchedulers instance, not from the component, so every
        // bar built here tracks the same value.
        LifecycleBinder.bind(AppSchedulers.INSTANCE.getTopInset(), hostViewContext.getLifecycle(), null, topInset -> createNavigationBar$lambda$0(inflate, (Integer) topInset));
        // Taps map as follows: cardView adds, editView deletes, logoView goes to the more menu,
        // rowView closes, scrollView shares and listView edits.
        inflate.cardView.setOnClickListener(view -> createNavigationBar$lambda$1(navigationComponent, view));
        inflate.editView.setOnClickListener(view -> createNavigationBar$lambda$2(navigationComponent, view));
        inflate.logoView.setOnClickListener(view -> createNavigationBar$lambda$3(navigationComponent, view));
        inflate.rowView.setOnClickListener(view -> createNavigationBar$lambda$4(navigationComponent, view));
        inflate.scrollView.setOnClickListener(view -> createNavigationBar$lambda$5(navigationComponent, view));
        inflate.listView.setOnClickListener(view -> createNavigationBar$lambda$6(navigationComponent, view));
        LifecycleBinder.bind(navigationComponent.getState(), hostViewContext.getLifecycle(), null, state -> createNavigationBar$lambda$7(inflate, (NavigationComponent.State) state));
        ConstraintLayout root = inflate.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        return root;
    }

    // Applies the top inset as the root's top padding.
    private static final Unit createNavigationBar$lambda$0(FabMenuBinding fabMenuBinding, int i10) {
        View root = fabMenuBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        // Only the top padding changes, and left, right and bottom are kept; for example, an inset
        // of 48 gives a top padding of 48.
        root.setPadding(root.getPaddingLeft(), i10, root.getPaddingRight(), root.getPaddingBottom());
        return Unit.INSTANCE;
    }

    private static final void createNavigationBar$lambda$1(NavigationComponent navigationComponent, View view) {
        navigationComponent.onAddClicked();
    }

    private static final void createNavigationBar$lambda$2(NavigationComponent navigationComponent, View view) {
        navigationComponent.onDeleteClicked();
    }

    private static final void createNavigationBar$lambda$3(NavigationComponent navigationComponent, View view) {
        Intrinsics.checkNotNull(view);
        ButtonRowKt.bind(view, navigationComponent.getMoreMenu());
    }

    private static final void createNavigationBar$lambda$4(NavigationComponent navigationComponent, View view) {
        navigationComponent.onCloseClicked();
    }

    private static final void createNavigationBar$lambda$5(NavigationComponent navigationComponent, View view) {
        navigationComponent.onShareClicked();
    }

    private static final void createNavigationBar$lambda$6(NavigationComponent navigationComponent, View view) {
        navigationComponent.onEditClicked();
    }

    private static final Unit createNavigationBar$lambda$7(FabMenuBinding fabMenuBinding, NavigationComponent.State state) {
        Intrinsics.checkNotNullParameter(state, "state");
        // rowView and scrollView are never hidden here; only their activated flags follow the
        // close and share state.
        fabMenuBinding.rowView.setActivated(state.isCloseActive());
        fabMenuBinding.scrollView.setActivated(state.isShareActive());
        // listView is shown only for a non-zero angle and turned against it, so an angle of 90
        // gives rotation -90, while an angle of 0 hides it and sets rotation 0.
        fabMenuBinding.listView.setVisibility(state.getAngle() != 0 ? 0 : 8);
        fabMenuBinding.listView.setRotation(-state.getAngle());
        return Unit.INSTANCE;
    }
}
